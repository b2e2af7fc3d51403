/*
 * Runs one subscription action request as an AsyncTask. onPreExecute shows progress, and
 * doInBackground sends params[0] with ServerConnector.sendSecureRequest. onPostExecute hides
 * progress and passes the raw response to onSubscriptionActionResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class MySubscriptionActionTask extends AsyncTask<RequestParams, Void, String> {

    final MySubscriptionActivity activity;

    MySubscriptionActionTask(MySubscriptionActivity activity) {
        this.activity = activity;
    }

    protected String fetchInBackground(RequestParams... params) {
        String response = ServerConnector.sendSecureRequest(this.activity, params[0]);
        try {
            // The pause runs on the worker thread and only delays the result. An interrupt ends it
            // early, and the response is still returned.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
        }
        return response;
    }

    protected void showResult(String result) {
        ProgressHelper.hideProgress(this.activity);
        this.activity.onSubscriptionActionResponse(result);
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
