/*
 * Runs a ringtone list request off the UI thread. onPreExecute shows progress, and doInBackground
 * sends the first RequestParams through ServerConnector and then pauses one second. onPostExecute
 * hides progress and passes the reply to the activity's ringtone handler.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class RingingToneTask extends AsyncTask {
    private final RingingToneActivity activity;

    RingingToneTask(RingingToneActivity activity) {
        this.activity = activity;
    }

    protected String requestInBackground(RequestParams... params) {
		String reply = ServerConnector.sendSecureRequest(activity, params[0]);
        try {
            Thread.sleep(1 * 1000);
        } catch (InterruptedException e) {
            // do noting
        }
        return reply;
    }

    protected void showResult(String reply) {
        ProgressHelper.hideProgress(activity);
        activity.handleRingtonesResponse(reply);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast holds when execute receives a RequestParams[]. Only params[0] is sent, so an
        // empty array throws.
        return requestInBackground((RequestParams[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        ProgressHelper.showProgress(activity);
    }
}
