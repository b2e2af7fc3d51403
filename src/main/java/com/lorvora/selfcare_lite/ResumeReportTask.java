/*
 * Sends the launch report built by BaseSessionActivity in the background, without any progress
 * indicator. When the request finishes, it only writes a log line if a response came back.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;
import android.util.Log;

class ResumeReportTask extends AsyncTask<RequestParams, Void, String>
{

  final BaseSessionActivity activity;

  ResumeReportTask(BaseSessionActivity activity) {
    this.activity = activity;
  }

  protected String sendRequest(RequestParams... request) {
    // Only request[0] is sent.
    String response = ServerConnector.sendSecureRequest(activity, request[0]);

    try {
			// Adds one second to the background work after the response arrives.
			Thread.sleep(1000);
		}
		catch (InterruptedException e) {
			//Thread interrupted. Ignore..
		}

    return response;
  }

  protected void handleResult(String response) {
    // A null response is dropped silently; nothing here retries the report.
    if(response!=null) {
      Log.d(BaseSessionActivity.TAG, "Usage report sent");
    }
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

  }
}
