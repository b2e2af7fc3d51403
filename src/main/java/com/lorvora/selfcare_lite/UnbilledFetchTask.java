/*
 * Background request for the unbilled usage screen: onPreExecute shows the progress indicator,
 * doInBackground sends the first RequestParams through ServerConnector and then waits one more
 * second, and onPostExecute hides the indicator and passes the raw response to showUnbilledUsage.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

//Runs an unbilled usage request in the background and hands the response to the activity
class UnbilledFetchTask extends AsyncTask<RequestParams, Integer, String> {
    final UnbilledUsageActivity activity;
    UnbilledFetchTask(UnbilledUsageActivity act) {
        this.activity = act;
    }

    protected String doInBackground(RequestParams... params) {
        String response = ServerConnector.sendSecureRequest(activity, params[0]);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {

        }
        return response;
    }

    protected void onPreExecute() {
        ProgressHelper.showProgress(activity);
    }

    protected void onPostExecute(String result) {
        ProgressHelper.hideProgress(activity);
        activity.showUnbilledUsage(result);
    }
}
