/*
 * Fetches the mobile number list off the UI thread. onPreExecute shows progress, and
 * doInBackground sends the first RequestParams through ServerConnector, then pauses one second.
 * onPostExecute hides the progress and hands the reply string to onMobileListResponse. It must be
 * executed with a RequestParams as its first argument.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class MobileListTask extends AsyncTask {
    final MyProfileActivity activity;

    MobileListTask(MyProfileActivity activity) {
        this.activity = activity;
    }

    protected String fetchData(RequestParams... request){
        String result = ServerConnector.sendSecureRequest( activity, request[0]);

        // An interrupt during the pause is ignored, and the reply is still returned.
        try {
            Thread.sleep(1000);
        }catch (InterruptedException e){
        }

        return result;
    }

    protected void showResult(String resp){
        ProgressHelper.hideProgress( activity );

        activity.onMobileListResponse(resp);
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
