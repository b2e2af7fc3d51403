/*
 * Background launch request for the PIN screen. It shows progress, calls sendRequest with
 * params[0], then hides progress and hands the reply to handleLaunchResponse.
 */
package com.lorvora.selfcare_lite;

import android.os.AsyncTask;

class PinMessageWindowTask extends AsyncTask {
  final PINInsertionActivity activity;
    PinMessageWindowTask(PINInsertionActivity activity) {
    this.activity = activity;
  }

  protected String fetch(RequestParams... params){
    String response = ServerConnector.sendRequest(activity, params[0]);
    try {
      // The worker pauses about a second after the reply arrives; an interrupt just ends the
      // pause.
      Thread.sleep(1000);
    } catch (InterruptedException e) {
    }
    return response;
  }

  protected void handleResult(String response){
    ProgressHelper.hide(activity);
    activity.handleLaunchResponse(response);
  }

  @Override
  protected Object doInBackground(Object[] params) {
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
