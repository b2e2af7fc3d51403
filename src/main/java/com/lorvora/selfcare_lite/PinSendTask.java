/*
 * Send-code request for the PIN screen. The indicator appears before the call, params[0] is sent
 * with sendRequest off the UI thread, and the indicator is hidden before the reply goes to
 * handleSendCodeResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class PinSendTask extends AsyncTask {

    final PINInsertionActivity activity;

    PinSendTask(PINInsertionActivity activity) {

        this.activity = activity;
    }

    protected String fetch(RequestParams... params){
        String response = ServerConnector.sendRequest(activity, params[0]);
        try {
            // The one-second sleep comes after the response is already in hand, so it delays
            // delivery; an interrupt only shortens it.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return response;
    }

    protected void handleResult(String response){
        ProgressHelper.hide(activity);
        activity.handleSendCodeResponse(response);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetch((RequestParams) params[0]);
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
