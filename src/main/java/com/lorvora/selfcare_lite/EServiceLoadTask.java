/*
 * Runs one e-service request off the UI thread. onPreExecute shows the progress indicator, and
 * doInBackground sends the request through ServerConnector. onPostExecute then hides progress and
 * passes the raw response string to the activity's showServices.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class EServiceLoadTask extends AsyncTask<RequestParams, Void, String> {
    final EServiceActivity activity;

    EServiceLoadTask( EServiceActivity activity ) {
        this.activity = activity;
    }

    protected String fetchInBackground( RequestParams... requestParams ) {
        // Only the first RequestParams is used; executing with none throws
        // ArrayIndexOutOfBoundsException.
        String responseString = ServerConnector.sendSecureRequest( activity, requestParams[ 0 ] );

        try {
            // Holds the progress indicator up for about one extra second after the response
            // arrives.
            Thread.sleep( 1000 );
        } catch ( InterruptedException ignored ) {
        }

        return responseString;
    }

    protected void showResult( String responseString ) {
        ProgressHelper.hideProgress( activity );
        activity.showServices( responseString );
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
