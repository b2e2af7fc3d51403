package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

/**
 * Fetches the profile in the background and passes the reply to onProfileLoaded. It must be run
 * with a single RequestParams; only element 0 is sent.
 */
class ProfileDataTask extends AsyncTask {

    final MyProfileActivity activity;
    ProfileDataTask(MyProfileActivity activity) {
        this.activity = activity;
    }

    protected String fetchData(RequestParams... request) {
        String result = ServerConnector.sendSecureRequest(activity, request[0]);

        try {
            // Waits one second on the worker thread after the reply, which keeps the progress
            // indicator up at least that long. An interrupt ends the wait early.
            Thread.sleep(1000);
        }catch (InterruptedException e){
        }

        return result;
    }

    protected void showResult(String resp){
        // The progress indicator is hidden before the callback, so the callback can open its own
        // dialogs.
        ProgressHelper.hideProgress( activity );

        activity.onProfileLoaded(resp);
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
