/*
 * Verification request for the PIN screen. Progress shows first, the first parameter goes through
 * sendRequest on a worker thread, and then on the UI thread the indicator is hidden before the
 * response reaches handleVerifyResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class PinFetchTask extends AsyncTask {

    final PINInsertionActivity activity;

    PinFetchTask(PINInsertionActivity activity) {

        this.activity = activity;
    }

    protected String fetch(RequestParams... params){
        String response = ServerConnector.sendRequest(activity, params[0]);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return response;
    }
  
    protected void handleResult(String response){
        ProgressHelper.hide(activity);
        activity.handleVerifyResponse(response);
    }
  
    @Override
    protected Object doInBackground(Object[] params) {
        // This is a raw AsyncTask, so the caller must pass a RequestParams first; any extra
        // arguments are ignored.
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
