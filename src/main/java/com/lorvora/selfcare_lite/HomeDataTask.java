/*
 * Fetches the home screen banner list in the background and builds the banner flipper from it.
 * doInBackground sends the first RequestParams through ServerConnector.sendRequest off the UI
 * thread, and onPostExecute hands the text to handleResponse on the UI thread. A parsed response
 * fills activity.banners and GlobalState.entries with TextPair items, then creates and populates
 * activity.helper. A null response means the request failed and opens a retry-or-quit dialog.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeDataTask extends AsyncTask
{
    final HomeActivity activity;

    HomeDataTask(HomeActivity activity)
    {
        this.activity = activity;
    }

    protected String requestData(RequestParams... parms)
    {
        String output = ServerConnector.sendRequest(this.activity, parms[0]);
        try {
            // Holds the worker thread for one second before the result is delivered; an
            // interruption only ends the wait early.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return output;
    }


    @Override
    protected Object doInBackground(Object[] params)
    {
        return requestData((RequestParams) params[0]);
    }

    protected void onPreExecute() {
    }

    protected void onPostExecute(Object result)
    {
        handleResponse((String) result);
    }

    protected void handleResponse(String output)
    {
        JSONObject jObject;
        try
        {
            if (output != null)
            {
                jObject = new JSONObject(output);
                if(jObject.getBoolean("status") == true){
                    // The outer data field is itself a JSON string with its own status and data,
                    // so it is parsed a second time; a false inner status leaves the screen as it
                    // is.
                    jObject = new JSONObject(jObject.getString("data"));
                    if(jObject.getBoolean("status") != true){ return; }
                    JSONArray entries = new JSONArray(jObject.getString("data"));
                    // GlobalState.entries is replaced by a new list on each successful response,
                    // while every entry is also appended to activity.banners; each array object's
                    // url becomes the label and related_link the value.
                    GlobalState.entries = new ArrayList<TextPair> ();
                    for(int k=0; k<entries.length(); k++){
                        jObject = entries.getJSONObject(k);
                        TextPair entry  = new TextPair();
                        entry.setLabel(jObject.getString("url"));
                        entry.setValue(jObject.getString("related_link"));
                        activity.banners.add(entry);
                        GlobalState.entries.add(entry);
                    }
                    activity.helper = new FlipperHost(activity.banners,activity.getApplicationContext(),activity.adsFlipper);
                    activity.helper.populate();

                }
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.error_popup_header);
                // Not cancellable, so the user must choose retry, which calls loadBanners again,
                // or cancel, which closes the app.
                builder.setMessage(R.string.error_network_failure_trypopup).setCancelable(false).setPositiveButton(R.string.error_retry_btn,
                        new HomeErrorRetryListener(this))
                        .setNegativeButton(R.string.error_cancel_btnlbl, new HomeErrorCancelListener(this));

                AlertDialog alert = builder.create();
                alert.show();
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

}
