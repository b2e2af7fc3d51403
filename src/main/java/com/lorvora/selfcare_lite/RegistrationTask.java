/*
 * Background task that sends the sign-up request through ServerConnector.sendRequest. It shows a
 * progress indicator while the request runs and hands the raw response string to the activity's
 * handleRegistrationResponse on the main thread.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class RegistrationTask extends AsyncTask<RequestParams, Void, String> {
    final TermsAndConitionActivity activity;

    RegistrationTask(TermsAndConitionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected String doInBackground(RequestParams... params) {
        // Only the first RequestParams is sent; further ones are ignored, and a call with none
        // would throw.
        String response = ServerConnector.sendRequest(this.activity, params[0]);
        try {
            // Adds one second after the request returns, before the result is delivered.
            Thread.sleep(1000);
        }
        catch(InterruptedException e) {
        }

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        ProgressHelper.hide(this.activity);
        this.activity.handleRegistrationResponse(response);
    }

    @Override
    protected void onPreExecute() {
        ProgressHelper.show(this.activity);
    }
}
