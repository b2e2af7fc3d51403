/*
 * Typed background fetch for outstanding items. The progress indicator shows before the request,
 * the first RequestParams goes through ServerConnector.sendSecureRequest off the UI thread, and on
 * completion the indicator is hidden and the response is handed to handleOutstandingResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class OutstandingFetchTask extends AsyncTask<RequestParams, Void, String> {

    final OutstandingActivity activity;

    OutstandingFetchTask(OutstandingActivity activity) {

        this.activity = activity;
    }

    protected String fetch(RequestParams... params) {
        String response = ServerConnector.sendSecureRequest(activity, params[0]);
        try {
            // Holds the worker thread for about one second after the response arrives; an
            // interrupt only ends the wait early.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return response;
    }

    protected void handleResult(String response) {
        ProgressHelper.hide(activity);
        activity.handleOutstandingResponse(response);
    }

    @Override
    protected String doInBackground(RequestParams... params) {
        return fetch(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        ProgressHelper.show(activity);
    }
}
