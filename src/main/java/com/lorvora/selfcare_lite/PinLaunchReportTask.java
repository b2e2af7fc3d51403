/*
 * Quiet usage report sent from the PIN screen. No progress indicator is shown, the first
 * RequestParams goes through sendSecureRequest, and the result is only logged.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;
import android.util.Log;

class PinLaunchReportTask extends AsyncTask {

    final PINInsertionActivity activity;

    PinLaunchReportTask(PINInsertionActivity activity) {

        this.activity = activity;
    }

    protected String fetch(RequestParams... params){
        String response = ServerConnector.sendSecureRequest(activity, params[0]);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return response;
    }

    protected void handleResult(String response){
        
        // A null response leaves no trace. Any non-null reply, whatever it contains, logs "Usage
        // report sent" under the shared TAG.
        if (response != null) {
            Log.d(BaseSessionActivity.TAG, "Usage report sent");
        }
    }
    
    @Override
    protected Object doInBackground(Object[] params) {
        return fetch((RequestParams) params[0]);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        handleResult ((String) result);
    }
    
    @Override
    protected void onPreExecute() {
    }
}
