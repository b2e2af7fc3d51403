/*
 * Created by one of two constructors, and that choice decides which screen's handleLaunchResponse
 * receives the reply. The progress dialog is shown in onPreExecute and hidden in onPostExecute
 * before the handoff. Unlike the other tasks, it sends through sendRequest.
 */
package com.lorvora.selfcare_lite;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Fetches the message window over sendRequest, with progress shown meanwhile, and hands the reply
 * to the handleLaunchResponse of the screen that started it.
 */
class MessageWindowTask extends AsyncTask<RequestParams, Void, String> {

    /**
     * The same object as whichever typed field is set; it is used where only an Activity is
     * needed, by ServerConnector and ProgressHelper.
     */
    final Activity activity;
    /**
     * Exactly one of mainActivity and pinActivity is non-null, depending on the constructor used.
     */
    final MainActivity mainActivity;
    final PINInsertionActivity pinActivity;

    MessageWindowTask(MainActivity activity) {
        this.activity = activity;
        this.mainActivity = activity;
        this.pinActivity = null;
    }

    MessageWindowTask(PINInsertionActivity activity) {
        this.activity = activity;
        this.mainActivity = null;
        this.pinActivity = activity;
    }

    @Override
    protected String doInBackground(RequestParams... params) {
        // Only params[0] is sent.
        String response = ServerConnector.sendRequest(activity, params[0]);
        try {
            // A one-second delay; an interrupt just ends it early.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        ProgressHelper.hide(activity);
        // When mainActivity is null, the PIN constructor was used, so pinActivity is set.
        if (mainActivity != null) {
            mainActivity.handleLaunchResponse(response);
        } else {
            pinActivity.handleLaunchResponse(response);
        }
    }

    @Override
    protected void onPreExecute() {
        ProgressHelper.show(activity);
    }
}
