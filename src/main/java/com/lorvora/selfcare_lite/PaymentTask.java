/*
 * Background payment call. onPreExecute shows the progress indicator, the first RequestParams is
 * sent with sendSecureRequest, and the response goes to handlePaymentResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class PaymentTask extends AsyncTask<RequestParams, Void, String> {
  
    final PaymentActivity activity;

    PaymentTask(PaymentActivity activity) {
    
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
  
  /**
   * Unlike onPreExecute, this step does not touch the progress indicator; handlePaymentResponse
   * receives the response as it is.
   */
  protected void handleResult(String response){
    activity.handlePaymentResponse(response);
  }
  
  @Override
  protected String doInBackground(RequestParams... params) {
    return fetch(params);
  }

  @Override
  protected void onPostExecute(String result) {
    handleResult(result);
  }

  @Override
  protected void onPreExecute() {
    ProgressHelper.show(activity);
  }
}
