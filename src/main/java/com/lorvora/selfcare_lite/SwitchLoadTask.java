/*
 * Background task that fetches the switch-view list through sendSecureRequest. It keeps the
 * progress indicator up while the request runs and passes the response to showSecondaryList on the
 * main thread.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class SwitchLoadTask extends AsyncTask<RequestParams, Void, String> {
    final SwitchViewActivity activity;

    SwitchLoadTask(SwitchViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected String doInBackground(RequestParams... params) {
        // Only params[0] is sent; a call with none would throw.
        String response = ServerConnector.sendSecureRequest(this.activity, params[0]);
        try {
            // Adds one second after the request returns, before the list is shown.
            Thread.sleep(1000);
        }
        catch(InterruptedException e) {
        }

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        ProgressHelper.hide(this.activity);
        this.activity.showSecondaryList(response);
    }

    @Override
    protected void onPreExecute() {
        ProgressHelper.show(this.activity);
    }
}
