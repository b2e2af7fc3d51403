/*
 * Background task that sends one report request for the terms screen through sendSecureRequest,
 * with no progress UI. Its result only produces a debug log line when a response arrives.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;
import android.util.Log;

class TermsLaunchReportTask extends AsyncTask<RequestParams, Void, String> {
    final TermsAndConitionActivity activity;

    TermsLaunchReportTask(TermsAndConitionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected String doInBackground(RequestParams... params) {
        // Only params[0] is sent.
        String response = ServerConnector.sendSecureRequest(this.activity, params[0]);
        try {
            Thread.sleep(1000);
        }
        catch(InterruptedException e) {
        }

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        // A null response is dropped silently, and the content of a non-null response is not
        // checked.
        if(response != null) {
            Log.d(BaseSessionActivity.TAG, "Usage report sent");
        }
    }

    @Override
    protected void onPreExecute() {
    }
}
