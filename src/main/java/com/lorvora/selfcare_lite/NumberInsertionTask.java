/*
 * Background request for the number screen. onPreExecute shows the progress indicator,
 * doInBackground sends the first parameter through ServerConnector.sendRequest on a worker thread,
 * and onPostExecute hides the indicator and passes the response string to the activity's
 * handleNicResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class NumberInsertionTask extends AsyncTask {

  final NumberInsertionActivity activity;

    NumberInsertionTask(NumberInsertionActivity activity) {
    
    this.activity = activity;
  }

  protected String fetch(RequestParams... params){
    String response = ServerConnector.sendRequest(activity, params[0]);
    try {
      Thread.sleep(1000);
    } catch (InterruptedException e) {
    }
    return response;
  }
  
  protected void handleResult(String response){
    ProgressHelper.hide(activity);
    activity.handleNicResponse(response);
  }
  
  @Override
  protected Object doInBackground(Object[] params) {
    // Only params[0] is used, and it must be a RequestParams or the cast throws.
    return fetch((RequestParams) params[0]);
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
