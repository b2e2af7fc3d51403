/*
 * onPreExecute shows the shared progress dialog on the UI thread. doInBackground sends the
 * activation request through fetchInBackground on a worker thread. onPostExecute calls showResult,
 * which hides the progress dialog and hands the raw reply string to the activity's
 * showActivationResult.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

/**
 * Sends the IDD pack activation request in the background and passes the reply to the info screen.
 */
class ActivateTask extends AsyncTask<RequestParams, Void, String> {
    final IDDPacksInfoActivity activity;

    ActivateTask( IDDPacksInfoActivity activity ) {
        this.activity = activity;
    }

    protected String fetchInBackground( RequestParams... requestParams ) {
        // Only the first RequestParams is sent; any further ones are ignored.
        String responseString = ServerConnector.sendSecureRequest( activity, requestParams[ 0 ] );

        try {
            // Holds the result back by about a second; an interrupt only cuts this wait short and
            // the reply is still returned.
            Thread.sleep( 1000 );
        } catch ( InterruptedException ignored ) {
        }

        return responseString;
    }

    protected void showResult( String responseString ) {
        // Hidden before the result is shown, so any dialog the activity opens is not covered by
        // the progress dialog.
        ProgressHelper.hideProgress( activity );
        activity.showActivationResult( responseString );
    }

    @Override
    protected String doInBackground( RequestParams... requestParams ) {

        return fetchInBackground( requestParams );
    }

    @Override
    protected void onPostExecute( String responseString ) {
        showResult( responseString );
    }

    @Override
    protected void onPreExecute() {
        ProgressHelper.showProgress( activity );
    }
}
