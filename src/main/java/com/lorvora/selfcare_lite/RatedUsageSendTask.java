package com.lorvora.selfcare_lite;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

//Sends a rated usage request in the background and shows a toast with the result
class RatedUsageSendTask extends AsyncTask<RequestParams, Integer, String> {
    final UnbilledUsageActivity activity;

    RatedUsageSendTask(UnbilledUsageActivity act) {
        this.activity = act;
    }

    protected String doInBackground(RequestParams... params) {
        String response = ServerConnector.sendSecureRequest(activity, params[0]);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {

        }
        return response;
    }

    protected void onPreExecute() {
        ProgressHelper.showProgress(activity);
    }

    protected void onPostExecute(String result) {
        // A null result throws here, before the progress indicator is hidden.
        Log.e("Printing result", result.toString());
        ProgressHelper.hideProgress(activity);
        try {
            JSONObject jsonBody = new JSONObject(result);
            JSONObject data = jsonBody.getJSONObject("data");
            // The success toast is shown whenever data.status parses, whether it is true or false.
            // Malformed JSON shows no toast.
            Boolean status = data.getBoolean("status");

            Log.e("status is", String.valueOf(status));
            ToastUtil.showStyledToast(activity.getString(R.string.rated_data_usage_success_toast_msg), activity.getApplicationContext(), activity.languagePos);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
