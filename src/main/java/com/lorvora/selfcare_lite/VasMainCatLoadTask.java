/*
 * Loads the category catalog for VasMainCatActivity. The progress shows first, the request runs
 * through ServerConnector in the background, and on the UI thread the progress is hidden and the
 * response goes to showCatalog.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class VasMainCatLoadTask extends AsyncTask<RequestParams, Void, String>
{

  final VasMainCatActivity activity;

  VasMainCatLoadTask(VasMainCatActivity activity) {
    this.activity = activity;
  }

  protected String sendRequest(RequestParams... request) {
    // Only request[0] is used; calling with no arguments throws.
    String response = ServerConnector.sendSecureRequest(activity, request[0]);

    try {
			// Waits one extra second after the response before returning.
			Thread.sleep(1000);
		}
		catch (InterruptedException e) {
			//Thread interrupted. Ignore..
		}

    return response;
  }

  protected void handleResult(String response) {
    ProgressHelper.hideProgress(activity);
    activity.showCatalog(response);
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
