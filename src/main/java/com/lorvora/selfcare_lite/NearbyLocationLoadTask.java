/*
 * onPreExecute shows the shared progress dialog. doInBackground sends the first RequestParams
 * through sendSecureRequest via fetchInBackground and waits about a second. onPostExecute hides
 * the progress dialog and passes the raw reply to MapsActivity.loadLocations.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

/**
 * Loads the nearby location list off the UI thread and passes the response to loadLocations.
 */
class NearbyLocationLoadTask extends AsyncTask<RequestParams, Void, String> {

    final MapsActivity activity;

    NearbyLocationLoadTask(MapsActivity activity) {
        this.activity = activity;
    }

    protected String fetchInBackground(RequestParams... params) {
        String response = ServerConnector.sendSecureRequest(this.activity, params[0]);
        try {
            // An interrupt only shortens this one-second pause.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
        }
        return response;
    }

    protected void showResult(String result) {
        // Hidden first so that whatever loadLocations shows is not covered by the progress dialog.
        ProgressHelper.hideProgress(this.activity);
        this.activity.loadLocations(result);
    }

    @Override
    protected String doInBackground(RequestParams... params) {
        return fetchInBackground(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }

    protected void onPreExecute() {
        ProgressHelper.showProgress(this.activity);
    }

}
