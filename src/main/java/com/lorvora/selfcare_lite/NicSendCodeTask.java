/*
 * Works with NICInsertionActivity through one AsyncTask cycle. Progress is shown on the UI thread
 * before the work starts, and doInBackground calls ServerConnector.sendRequest with params[0] and
 * pauses one second. onPostExecute hides progress before handing over the result.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

/**
 * Sends a request off the UI thread and passes the response to handleSendCodeResponse.
 */
class NicSendCodeTask extends AsyncTask<RequestParams, Void, String> {

    final NICInsertionActivity activity;

    NicSendCodeTask(NICInsertionActivity activity) {
        this.activity = activity;
    }

    protected String fetchInBackground(RequestParams... params) {
        // This uses sendRequest, where the subscription and shop-type tasks use sendSecureRequest.
        String response = ServerConnector.sendRequest(this.activity, params[0]);
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
        }
        return response;
    }

    protected void showResult(String result) {
        ProgressHelper.hideProgress(this.activity);
        this.activity.handleSendCodeResponse(result);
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
