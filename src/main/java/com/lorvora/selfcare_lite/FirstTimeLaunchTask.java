/*
 * Sends the first-launch report on a worker thread with no progress dialog. The result never
 * reaches the activity; a non-null reply is only written to the debug log.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Sends the first-launch report without any progress UI and only logs the result.
 */
class FirstTimeLaunchTask extends AsyncTask<RequestParams, Void, String> {

    final MainActivity activity;

    FirstTimeLaunchTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(RequestParams... params) {
        // Only params[0] is used.
        String response = ServerConnector.sendSecureRequest(activity, params[0]);
        try {
            // A one-second pause; an interrupt just ends it early.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        // A null reply is dropped silently, and neither outcome triggers a retry.
        if (response != null) {
            Log.d(BaseSessionActivity.TAG, "First launch sent");
        }
    }
}
