/*
 * Runs one balance request for BalanceActivity. A progress indicator shows first, the request is
 * sent through ServerConnector in the background, and back on the UI thread the progress is hidden
 * and the response goes to showBalances.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class BalanceLoadTask extends AsyncTask<RequestParams, Void, String>
{

  final BalanceActivity activity;

  BalanceLoadTask(BalanceActivity activity) {
    this.activity = activity;
  }

  protected String sendRequest(RequestParams... request) {
    // Only request[0] is sent; extra arguments are ignored, and calling with none throws.
    String response = ServerConnector.sendSecureRequest(activity, request[0]);

    try {
			// Keeps the worker busy one more second after the response arrives, so the progress
			// stays up that much longer.
			Thread.sleep(1000);
		}
		catch (InterruptedException e) {
			//Thread interrupted. Ignore..
		}

    return response;
  }

  protected void handleResult(String response) {
    ProgressHelper.hideProgress(activity);
    activity.showBalances(response);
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
