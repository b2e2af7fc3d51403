/*
 * Sends the notice update request as an AsyncTask. Progress is shown first, params[0] goes through
 * ServerConnector.sendRequest followed by a one-second pause, and onPostExecute then hides
 * progress and passes the raw response to handleUpdateResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class NoticeLoadTask extends AsyncTask<RequestParams, Void, String> {

    final NoticeActivity activity;

    NoticeLoadTask(NoticeActivity activity) {
        this.activity = activity;
    }

    protected String fetchInBackground(RequestParams... params) {

        String response = ServerConnector.sendRequest(this.activity, params[0]);

        // The normal path and the interrupted path return the same response, so an interrupt only
        // shortens the wait.
        try {
            Thread.sleep(1000L);
            return response;
        } catch (InterruptedException e) {
            return response;
        }
    }

    protected void showResult(String result) {
        ProgressHelper.hideProgress(this.activity);
        this.activity.handleUpdateResponse(result);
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
