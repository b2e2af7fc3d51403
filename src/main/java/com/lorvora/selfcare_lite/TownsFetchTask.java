/*
 * Background request for the towns screen: onPreExecute shows the progress indicator,
 * doInBackground sends the first RequestParams through ServerConnector and then waits one more
 * second, and onPostExecute hides the indicator and passes the raw response to
 * TownsActivity.showTowns.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

//Runs a location request in the background and hands the response to the activity
class TownsFetchTask extends AsyncTask<RequestParams, Integer, String> {
    final TownsActivity activity;
    TownsFetchTask(TownsActivity act) {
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
        activity.showTowns(result);
    }
}
