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
        // A null result means the request failed; the progress indicator is hidden either way.
        Log.e("Printing result", String.valueOf(result));
        ProgressHelper.hideProgress(activity);
        if (result == null) {
            ToastUtil.showStyledToast(activity.getString(R.string.error_network_failure), activity.getApplicationContext(), activity.languagePos);
            return;
        }
        try {
            JSONObject jsonBody = new JSONObject(result);
            JSONObject data = jsonBody.getJSONObject("data");
            // The success toast is shown only when data.status is true; otherwise the server's
            // data.msg is shown. Malformed JSON shows "data not found".
            Boolean status = data.getBoolean("status");

            Log.e("status is", String.valueOf(status));
            ToastUtil.showStyledToast(status ? activity.getString(R.string.rated_data_usage_success_toast_msg) : data.getString("msg"), activity.getApplicationContext(), activity.languagePos);

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showStyledToast(activity.getString(R.string.error_data_not_found), activity.getApplicationContext(), activity.languagePos);
        }
    }
}
