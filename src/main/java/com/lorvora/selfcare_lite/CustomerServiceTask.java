/*
 * Background task that sends the customer-service email request and shows progress during the
 * request. On the UI thread it then passes the raw response, which may be null, to
 * handleEmailResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class CustomerServiceTask extends AsyncTask<RequestParams, Void, String> {

    final CustomerServiceActivity activity;

    CustomerServiceTask(CustomerServiceActivity activity){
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
        activity.handleEmailResponse(result);
    }


}
