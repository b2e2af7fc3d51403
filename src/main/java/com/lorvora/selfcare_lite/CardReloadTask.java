/*
 * Background task that fetches recharge or payment history for the card-reload screen and shows
 * progress during the request. On the UI thread it then hands the raw response, which may be null,
 * to showRechargeHistory.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class CardReloadTask extends AsyncTask<RequestParams, Void, String> {

    final CardReloadActivity activity;

    CardReloadTask(CardReloadActivity activity){
        this.activity = activity;
    }

    @Override
    protected String doInBackground(RequestParams... requestParams) {
        // Only the first RequestParams is sent, and any further ones are ignored.
        String response = ServerConnector.sendSecureRequest(activity,
                requestParams[0]);

        try {
            // Holds the result on the worker thread for one extra second before returning it.
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
        }
        return response;
    }

    @Override
    protected void onPreExecute() {
        ProgressHelper.showProgress(activity);
    }

    @Override
    protected void onPostExecute(String paymentHistoryResponse) {
        ProgressHelper.hideProgress(activity);
        activity.showRechargeHistory(paymentHistoryResponse);
    }


}
