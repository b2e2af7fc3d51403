/*
 * Background task that loads the email subjects for the customer-service screen and shows progress
 * while it waits. On the UI thread it passes the raw response, which may be null, to
 * handleSubjectsResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class CustomerServiceRequestTask extends AsyncTask<RequestParams, Void, String> {

    final CustomerServiceActivity activity;

    CustomerServiceRequestTask(CustomerServiceActivity activity){
        this.activity = activity;
    }

    @Override
    protected String doInBackground(RequestParams... requestParams) {
        // Only the first RequestParams is sent, and any further ones are ignored.
        String response = ServerConnector.sendSecureRequest(activity,
                requestParams[0]);

        try {
            // Holds the result on the worker thread for one extra second before returning it.
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
        }
        return response;
    }

    @Override
    protected void onPreExecute() {
        ProgressHelper.showProgress(activity);
    }

    @Override
    protected void onPostExecute(String result) {
        ProgressHelper.hideProgress(activity);
        activity.handleSubjectsResponse(result);
    }

}
