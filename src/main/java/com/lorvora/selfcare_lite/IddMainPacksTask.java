/*
 * Fetches the IDD category list in the background. onPreExecute shows a progress indicator,
 * doInBackground calls ServerConnector.sendSecureRequest with the first RequestParams, and
 * onPostExecute dismisses the indicator and passes the text to showCatalog.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class IddMainPacksTask extends AsyncTask
{
    final IDDMainPacksActvity activity;

    IddMainPacksTask(IDDMainPacksActvity activity)
    {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return requestData((RequestParams) params[0]);
    }

    protected void onPreExecute()
    {
        ProgressHelper.show(activity);
    }

    protected String requestData(RequestParams... parms)
    {
        String output = ServerConnector.sendSecureRequest(activity, parms[0]);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return output;
    }


    /**
     * A failed request reaches showCatalog as null, since sendSecureRequest returns null on any
     * exception.
     */
    protected void onPostExecute(Object result)
    {
        handleResult((String) result);
    }

    protected void handleResult(String result)
    {
        ProgressHelper.dismiss(activity);
        activity.showCatalog(result);
    }

}
