/*
 * Secure request for the rate-us screen's average. It shows progress, sends the first
 * RequestParams through sendSecureRequest, then hides progress and passes the reply to
 * handleAverageResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class RateUsReportTask extends AsyncTask {

    final RateUsActivity activity;

    RateUsReportTask(RateUsActivity activity) {

        this.activity = activity;
    }

    protected String fetch(RequestParams... params) {
        String response = ServerConnector.sendSecureRequest(activity, params[0]);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return response;
    }

    protected void handleResult(String response) {
        ProgressHelper.hide(activity);
        activity.handleAverageResponse(response);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Casts the whole parameter array to RequestParams[] and passes it on; fetch reads only
        // its first element.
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
