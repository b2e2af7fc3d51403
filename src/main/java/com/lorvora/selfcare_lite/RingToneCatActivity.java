package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.parser.NamedItemListParser;

import java.util.List;

/**
 * Shows the ringtone categories for the user in a list; tapping a category is handled by
 * RingToneCatItemListener.
 */
public class RingToneCatActivity extends BaseSessionActivity {

    String vasId = "0";
    String vasName = "0";

    // Server REST API addresses
    private static String serverAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The return value is ignored and the custom title layout is never set here, unlike the
        // sibling screens.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_ringtonecat);


        // Attach a listener to "heading icon" which will call finish()
        // Which will exit current activity
        ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
        headingIcon.setOnClickListener(new HomeClickListener(this));

        // Attach a listener to main logo which will restart application
        ImageView mainLogo = (ImageView) findViewById(R.id.mainLogo);
        mainLogo.setOnClickListener(new HomeRestartClickListener(this));

        // Assign heading text and change heading icon dynamically
        TextView heading = (TextView) findViewById(R.id.heading);
        ImageView headingIcon1 = (ImageView) findViewById(R.id.heading_icon);
        heading.setText(R.string.activity_vas_heading);
        headingIcon1.setImageResource(R.drawable.vas);

        // Fetch sent parameters from previous activity
        Intent vasIntent = getIntent();
        // The extras replace the "0" defaults, and are null when the launching intent omitted
        // them.
        vasId = vasIntent.getStringExtra("vas_id");
        vasName = vasIntent.getStringExtra("vas_name");

        // Assign VAS Name as subheading
        TextView subHeading = (TextView) findViewById(R.id.subHeading);
        subHeading.setText(vasName);

        // Retrieve phone number from saved session information if any available
        SharedPreferences userSessionPrefs = getSharedPreferences(
                "user_session_data", Context.MODE_PRIVATE);
        String primaryNo = userSessionPrefs.getString("primary_no",
                null);

        // When a valid phone number exists in saved session preference,
        // make infocus number button visible
        TextView tvInfoc = (TextView) findViewById(R.id.infocusMobileCommon);
        String infoc_no = userSessionPrefs.getString("infocus_no", null);
        if (infoc_no != null) {
            tvInfoc.setText(infoc_no);
        }

        // Find server DNS address and store it in pre-defined global String
        serverAddress = getResources().getString(R.string.server_address);

        // Request ringtone categories from server
        requestCategories(serverAddress + "service/ringtone/getcategory",
                "123456", primaryNo);
    }

    /***
     * Request ringtone categories from server by supplying user id
     * 
     * @param url
     * @param verificationCode
     * @param primaryNo
     */
    private void requestCategories(String url, String verificationCode, String primaryNo) {
        RequestParams request = new RequestParams();
        request.setMethod("POST");
        request.setUrl(url);
        request.addParam("verification_code", verificationCode);
        request.addParam("primary_no", primaryNo);
        RingToneCatTask sbtask = new RingToneCatTask(this);
        sbtask.execute(new RequestParams[] { request });
    }

    /***
     * Parse XML response from server and display ringtone categories to user
     * in a dynamic list
     * */
    protected void handleCategoriesResponse(String result) {
        if (result != null) {

            // Parse XML response from the server
            List categories = NamedItemListParser.parse(result);
            if (categories != null) {

                // Assign fetched data to a custom adapter which will display
                // data in a compound list.
                RingToneCatAdapter adapter = new RingToneCatAdapter(this,
                        android.R.layout.simple_list_item_1, R.id.textView1,
                        categories);
                ListView listView = (ListView) findViewById(R.id.list);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new RingToneCatItemListener(this));

                // Log server response in DDMS
                Log.d("server response", result);
            } else {
                // Notify user if something went wrong on parsing process
                Toast.makeText(getApplicationContext(),
                        R.string.error_data_not_found, Toast.LENGTH_LONG).show();
            }
        } else {
            // Notify user if no response was received from server
            Toast.makeText(getApplicationContext(), R.string.error_network_failure,
                    Toast.LENGTH_LONG).show();
        }
    }
}
