package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

/**
 * Background payment request over the secure connector; the reply goes to handlePaymentResponse.
 */
class PaymentTask extends AsyncTask {
  
    final PaymentActivity activity;

    PaymentTask(PaymentActivity activity) {
    
    this.activity = activity;
  }

  protected String fetch(RequestParams... params){
    // Only params[0] is sent; none throws.
    String response = ServerConnector.sendSecureRequest(activity, params[0]);
    try {
      Thread.sleep(1000);
    } catch (InterruptedException e) {
    }
    return response;
  }
  
  /**
   * The progress shown on start is not hidden here; the activity or the web client must hide it.
   */
  protected void handleResult(String response){
    activity.handlePaymentResponse(response);
  }
  
  @Override
  protected Object doInBackground(Object[] params) {
    return fetch((RequestParams[])params);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void onPostExecute(Object result) {
    handleResult((String) result);
  }

  @Override
  protected void onPreExecute() {
    ProgressHelper.show(activity);
  }
}
