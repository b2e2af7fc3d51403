/*
 * Background submit of a rating. Progress shows, sendSecureRequest runs with the first
 * RequestParams off the UI thread, and the reply goes to handleRatingResponse after progress is
 * hidden.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class RateUsTask extends AsyncTask {

    final RateUsActivity activity;

    RateUsTask(RateUsActivity activity) {

        this.activity = activity;
    }

    protected String fetch(RequestParams... params) {
        String response = ServerConnector.sendSecureRequest(activity, params[0]);
        // A one-second pause follows the reply before it is delivered; an interrupt ends the pause
        // early.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return response;
    }

    protected void handleResult(String response) {
        ProgressHelper.hide(activity);
        activity.handleRatingResponse(response);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetch((RequestParams[]) params);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        ProgressHelper.show(activity);
    }
}
