package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

/**
 * Sends the activation request with the chosen service language in the background and passes the
 * response to onLanguageActivationResponse.
 */
class VasLanguageActivationTask extends AsyncTask<RequestParams, Void, String>
{

  /**
   * Used as the request context and as the receiver of the language activation reply.
   */
  final VasInfoActivity activity;

  VasLanguageActivationTask(VasInfoActivity activity) {
    this.activity = activity;
  }

  protected String sendRequest(RequestParams... request) {
    // Only request[0] is used; passing no request throws ArrayIndexOutOfBoundsException.
    String response = ServerConnector.sendSecureRequest(activity, request[0]);

    try {
			// One second delay after the call keeps the progress indicator visible.
			Thread.sleep(1000);
		}
		catch (InterruptedException e) {
			//Thread interrupted. Ignore..
		}

    return response;
  }

  protected void handleResult(String response) {
    // Hide progress first so the activity callback can show its own dialogs.
    ProgressHelper.hideProgress(activity);
    activity.onLanguageActivationResponse(response);
  }

  /**
   * Hands the whole array on; sendRequest reads only its first element.
   */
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
    // Closes any shared dialog still open before showing this one.
    ProgressHelper.showProgress(activity);

  }
}
