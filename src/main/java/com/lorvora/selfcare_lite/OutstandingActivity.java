/*
 * Fetches the outstanding-items list for the session's numbers when the screen opens and shows it.
 * onCreate reads the primary and in-focus numbers from the "user_session_data" preferences, sets
 * up the header and navigation, stores the server address, then calls sendOutstandingRequest with
 * the my-outstanding URL. handleOutstandingResponse parses a reply with ValueListParser into an
 * OutstandingListAdapter; a null body opens a retry/exit dialog, and a null parse result shows a
 * data-not-found toast.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import com.lorvora.selfcare_lite.parser.ValueListParser;

public class OutstandingActivity extends BaseSessionActivity{

    String primaryNo ;
    String infocusNo ;
    /**
     * Static, and assigned in onCreate just before the request, whose URL is built from it.
     */
    static String serverAddress = "";

    /**
     * Posts the verification code and both numbers to the given URL; a number is sent as null when
     * the preferences lack it.
     */
    final void sendOutstandingRequest(String url, String verificationCode, String primary,
                                      String infocus){
        RequestParams params = new RequestParams();
        // set request method
        params.setMethod("POST");
        // set request url
        params.setUrl(url);
        // set request parameters
        params.addParam("verification_code", verificationCode);
        params.addParam("infocus_no",infocus);
        params.addParam("primary_no",primary);
        // send request
        new OutstandingFetchTask(this).execute(params);
    }

    protected void handleOutstandingResponse(String responseBody) {
        if(responseBody != null){

            // A null list from the parser is reported as data not found, rather than as a network
            // failure.
            List list = ValueListParser.parse(responseBody);
            if(list != null) {
                OutstandingListAdapter adapter = new OutstandingListAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, list);
                ListView listView = (ListView) findViewById(R.id.list);
                listView.setAdapter(adapter);
                Log.d("server response", responseBody);
            }
            else{
                Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG).show();
            }
        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            // The retry and exit buttons use package-level listeners that are given this activity.
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn, new OutstandingRetryListener(this))
                    .setNegativeButton(R.string.error_cancel_btnlbl, new OutstandingExitListener(this));
            //Creating dialog box
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean customTitleSupported = requestWindowFeature( Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_outstanding);

        if(customTitleSupported){

            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);

        }

        TextView textView = (TextView) findViewById(R.id.myTitle);
        if (textView != null) {
            textView.setText("Account Center");
            Typeface myTypeface = Typeface.createFromAsset(
                    getAssets(),"RonniaReg.otf");
            textView.setTypeface(myTypeface);
        }
        ImageView homeImage = (ImageView)findViewById(R.id.heading_icon);
        homeImage.setOnClickListener(new HomeClickListener(this));
        ImageView imageView = (ImageView)findViewById(R.id.mainLogo);
        imageView.setOnClickListener(new HomeRestartClickListener(this));

        SharedPreferences sharedpreferences = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
        primaryNo  = sharedpreferences.getString("primary_no", null);
        infocusNo  = sharedpreferences.getString("infocus_no", null);

        TextView infocusTextView = (TextView) findViewById(R.id.infocusMobileCommon);
        if(infocusNo !=null){
            infocusTextView.setText(infocusNo);
        }
        TextView textHeading = (TextView) findViewById(R.id.heading);
        TextView textSubHeading = (TextView) findViewById(R.id.subHeading);
        ImageView headIm = (ImageView)findViewById(R.id.heading_icon);
        textHeading.setText(R.string.activity_myactivity_heading);
        textSubHeading.setText(R.string.activity_outstanding_heading);
        headIm.setImageResource(R.drawable.activity);

        // This assignment must precede the request on the next line, which concatenates the
        // endpoint path onto it.
        serverAddress = getResources().getString(R.string.server_address);
        sendOutstandingRequest(serverAddress +"service/my-activity/my-outstanding","123456",primaryNo,infocusNo);

    }
}
