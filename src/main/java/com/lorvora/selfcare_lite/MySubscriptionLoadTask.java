/*
 * Loads the subscription list as an AsyncTask. Progress is shown first, params[0] is sent with
 * ServerConnector.sendSecureRequest followed by a one-second pause, and then progress is hidden
 * and the raw response goes to onSubscriptionListResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class MySubscriptionLoadTask extends AsyncTask<RequestParams, Void, String> {

    final MySubscriptionActivity activity;

    MySubscriptionLoadTask(MySubscriptionActivity activity) {
        this.activity = activity;
    }

    protected String fetchInBackground(RequestParams... params) {
        // Only params[0] is sent and any further RequestParams are ignored. Calling execute with
        // no arguments throws ArrayIndexOutOfBoundsException on the worker thread.
        String response = ServerConnector.sendSecureRequest(this.activity, params[0]);
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
        }
        return response;
    }

    protected void showResult(String result) {
        ProgressHelper.hideProgress(this.activity);
        this.activity.onSubscriptionListResponse(result);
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
