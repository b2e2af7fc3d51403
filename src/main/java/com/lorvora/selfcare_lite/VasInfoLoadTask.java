/*
 * Runs the activation request for VasInfoActivity. The progress shows first, the request goes
 * through ServerConnector in the background, and on the UI thread the progress is hidden and the
 * response goes to onActivateResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class VasInfoLoadTask extends AsyncTask<RequestParams, Void, String>
{

  final VasInfoActivity activity;

  VasInfoLoadTask(VasInfoActivity activity) {
    this.activity = activity;
  }

  protected String sendRequest(RequestParams... request) {
    // Only request[0] is sent; a call without arguments throws.
    String response = ServerConnector.sendSecureRequest(activity, request[0]);

    try {
			// Holds the worker for one extra second after the response.
			Thread.sleep(1000);
		}
		catch (InterruptedException e) {
			//Thread interrupted. Ignore..
		}

    return response;
  }

  protected void handleResult(String response) {
    ProgressHelper.hideProgress(activity);
    activity.onActivateResponse(response);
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
