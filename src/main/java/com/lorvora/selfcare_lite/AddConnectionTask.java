/*
 * Runs the add-connection request off the UI thread. onPreExecute shows the progress indicator,
 * and doInBackground sends the first RequestParams through ServerConnector, then waits one second.
 * onPostExecute hides the progress and passes the reply string to onAddConnectionResponse. The
 * task must be executed with a RequestParams as its first argument; any further arguments are
 * ignored.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class AddConnectionTask extends AsyncTask {

    final MyProfileActivity activity;
    AddConnectionTask(MyProfileActivity activity) {
        this.activity = activity;
    }

    protected String fetchData(RequestParams... request) {
        String result = ServerConnector.sendSecureRequest(activity, request[0]);

        // An interrupt during the one-second pause is ignored, and the reply is still returned.
        try {
            Thread.sleep(1000);
        }catch (InterruptedException e){
        }

        return result;
    }

    protected void showResult(String resp){
        ProgressHelper.hideProgress( activity );

        activity.onAddConnectionResponse(resp);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchData((RequestParams) params[0]);
    }

    @Override
    protected void onPostExecute(Object s) {
        showResult( (String) s);
    }

    @Override
    protected void onPreExecute(){
        ProgressHelper.showProgress( activity );
    }
}
