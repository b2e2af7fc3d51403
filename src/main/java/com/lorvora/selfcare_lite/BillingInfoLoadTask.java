/*
 * Loads billing information for BillingInformationActivity. The progress indicator shows before
 * the request, the request is sent in the background through ServerConnector, and on the UI thread
 * the progress is hidden and the response goes to showBillingInfo.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class BillingInfoLoadTask extends AsyncTask<RequestParams, Void, String>
{

  final BillingInformationActivity activity;

  BillingInfoLoadTask(BillingInformationActivity activity) {
    this.activity = activity;
  }

  protected String sendRequest(RequestParams... request) {
    // Only request[0] is used; calling with no arguments throws.
    String response = ServerConnector.sendSecureRequest(activity, request[0]);

    try {
			// Waits one second more after the response, which keeps the progress visible longer.
			Thread.sleep(1000);
		}
		catch (InterruptedException e) {
			//Thread interrupted. Ignore..
		}

    return response;
  }

  protected void handleResult(String response) {
    ProgressHelper.hideProgress(activity);
    activity.showBillingInfo(response);
  }

  @Override
  protected String doInBackground(RequestParams... request) {
    return sendRequest(request);
  }

  @Override
  protected void onPostExecute(String response) {
    handleResult(response);
  }

  @Override
  protected void onPreExecute() {
    ProgressHelper.showProgress(activity);

  }
}
