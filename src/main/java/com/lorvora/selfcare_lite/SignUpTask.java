/*
 * Runs the sign-up check on a worker thread through sendRequest, with the shared progress dialog
 * shown in the meantime. The raw reply goes to MainActivity.handleLoginResponse once the progress
 * dialog is hidden.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

/**
 * Sends the sign-up check over sendRequest and passes the reply to handleLoginResponse.
 */
class SignUpTask extends AsyncTask<RequestParams, Void, String> {
    final MainActivity activity;

    SignUpTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected String doInBackground(RequestParams... params) {
        // Only params[0] is sent.
        String response = ServerConnector.sendRequest(this.activity, params[0]);
        try {
            // A one-second delay; an interrupt only cuts it short.
            Thread.sleep(1000);
        }
        catch(InterruptedException e) {
        }

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        // Hidden before the handoff, so a failure dialog opened by handleLoginResponse appears on
        // its own.
        ProgressHelper.hide(this.activity);
        this.activity.handleLoginResponse(response);
    }

    @Override
    protected void onPreExecute() {
        ProgressHelper.show(this.activity);
    }
}
