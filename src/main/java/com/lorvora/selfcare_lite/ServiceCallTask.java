/*
 * Background task for BackService that sends one request through sendSecureRequest, with no
 * progress UI, and passes the response to the service's handleDataLogResponse on the main thread.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class ServiceCallTask extends AsyncTask<RequestParams, Void, String> {
    final BackService service;

    ServiceCallTask(BackService service) {
        super();
        this.service = service;
    }

    @Override
    protected String doInBackground(RequestParams... params) {
        // Only params[0] is sent; other params are ignored.
        return ServerConnector.sendSecureRequest(this.service, params[0]);
    }

    @Override
    protected void onPostExecute(String response) {
        this.service.handleDataLogResponse(response);
    }

    @Override
    protected void onPreExecute() {
    }
}
