package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.Label;
import com.lorvora.selfcare_lite.model.Schedule;
import com.lorvora.selfcare_lite.parser.TextDataParser;
import com.lorvora.selfcare_lite.parser.TrackListParser;

import java.util.List;

/**
 * Paged ringtone list for one category; each page is fetched with the category id and a page flag,
 * and a selected tone can be activated.
 */
public class RingingToneActivity extends BaseSessionActivity {

    String vasId = "0";
    String vasName = "0";
    String primaryNo;
    String infocusNo;
    Context context = this;

    // Server REST API addresses
    static String serverAddress = "";

    Button nextBtn;
    Button prevBtn;

    /**
     * currentPage is kept as a string because it is sent as the "flag" parameter; it must stay
     * parseable by Integer.parseInt when the response is handled.
     */
    String currentPage = "0";
    String languageCode = "en";
    int langPref = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_ringingtone);
        if (customTitleSupported) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
        }
        TextView title = (TextView) findViewById(R.id.myTitle);
        Typeface font;
        if (title != null) {
            title.setText("My Carrier Lite");
            font = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
            title.setTypeface(font);
        }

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
        vasId = vasIntent.getStringExtra("vas_id");
        vasName = vasIntent.getStringExtra("vas_name");

        // Assign VAS Name as subheading
        TextView subHeading = (TextView) findViewById(R.id.subHeading);
        subHeading.setText(vasName);

        SharedPreferences languagePrefs = getSharedPreferences(
                "language_prefrence", Context.MODE_PRIVATE);
        // An index outside 0 to 2 keeps the "en" default; langPref is also handed to ToastUtil for
        // styling.
        langPref = languagePrefs.getInt("pos", 0);

        if(langPref==0){
            languageCode="en";
        }else if(langPref==1){
            languageCode="si";
        }else if(langPref==2){
            languageCode="ta";
        }

        // Retrieve phone number from saved session information if any available
        SharedPreferences userSessionPrefs = getSharedPreferences(
                "user_session_data", Context.MODE_PRIVATE);
        primaryNo = userSessionPrefs.getString("primary_no", null);
        infocusNo = userSessionPrefs.getString("infocus_no", null);

        // Find server DNS address and store it in pre-defined global String
        serverAddress = getResources().getString(R.string.server_address);

        // When a valid phone number exists in saved session preference,
        // make infocus number button visible
        TextView tvInfoc = (TextView) findViewById(R.id.infocusMobileCommon);
        if (infocusNo != null) {
            tvInfoc.setText(infocusNo);
        }

        LinearLayout pagingControls = (LinearLayout) findViewById(R.id.pagingControls);
        // bringToFront keeps the paging buttons drawn above the list.
        pagingControls.bringToFront();

        // Request the first page of ringtones from server for the selected
        // category
        requestRingtones(serverAddress + "service/ringtone/getringtone",
                "123456", primaryNo, vasId,
                currentPage);

        // Attach paging handlers to Next and Previous buttons
        nextBtn = (Button) findViewById(R.id.btnNext);
        prevBtn = (Button) findViewById(R.id.btnPrevious);
        nextBtn.setOnClickListener(new RingingNextListener(this));
        prevBtn.setOnClickListener(new RingingPrevListener(this));
    }

    /***
     * Request ringtones from server by supplying user id, category id and
     * page flag
     * 
     * @param url
     * @param verificationCode
     * @param primaryNo
     * @param vasId
     * @param currentPage
     */
    final void requestRingtones(String url, String verificationCode, String primaryNo, String vasId,
            String currentPage) {
        RequestParams request = new RequestParams();
        request.setMethod("POST");
        request.setUrl(url);
        request.addParam("verification_code", verificationCode);
        request.addParam("primary_no", primaryNo);
        request.addParam("cat_id", vasId);
        request.addParam("flag", currentPage);
        RingingToneTask sbtask = new RingingToneTask(this);
        sbtask.execute(new RequestParams[] { request });
    }

    /***
     * Activate a service for specified user
     * 
     * @param id
     * @param primaryNo
     * @param infocusNo
     * 
     */
    final void activateRingtone(String id, String primaryNo, String infocusNo) {
        postActivation(serverAddress + "service/vas/activate-ring-tone",
                "123456", primaryNo, infocusNo,
                id);
    }

    /***
     * 
     * Prepare a PostMessage and load response from server
     * 
     * @param url
     * @param verificationCode
     * @param primaryNo
     * @param infocusNo
     * @param vasId
     */
    private void postActivation(String url, String verificationCode, String primaryNo, String infocusNo,
            String vasId) {
        RequestParams request = new RequestParams();

        // Prepare the request message
        request.setMethod("POST");
        request.setUrl(url);
        request.addParam("verification_code", verificationCode);
        request.addParam("primary_no", primaryNo);
        request.addParam("infocus_no", infocusNo);
        request.addParam("vas_id", vasId);
        // Activation responses are requested in the user's chosen language.
        request.addParam("lang", languageCode);

        // Send request to server after show a loading message, when response
        // received handle it and parse as our desired format
        RingingToneActivationTask sbtask = new RingingToneActivationTask(this);
        sbtask.execute(new RequestParams[] { request });

    }

    /***
     * Parse XML response from server and display ringtones to user in a
     * dynamic list
     * */
    protected void handleRingtonesResponse(String result) {

        if (result != null) {

            // Parse XML response received from server
            List<Schedule> ringtones = TrackListParser.parse(result);

            if (ringtones != null) {

                // Make 'Next' button visible when the server reports more
                // items

                if (ringtones.get(0).isActive()) {
                    nextBtn.setVisibility(View.VISIBLE);
                } else {
                    nextBtn.setVisibility(View.INVISIBLE);
                }

                // Make 'Previous' button visible when the first page is not
                // being displayed

                if (Integer.parseInt(currentPage) > 0) {
                    prevBtn.setVisibility(View.VISIBLE);
                } else {
                    prevBtn.setVisibility(View.INVISIBLE);
                }

                // Assign fetched data to a custom adapter which will display
                // data in a compound list.
                RingToneAdapter adapter = new RingToneAdapter(this,
                        android.R.layout.simple_list_item_1, R.id.textView1, ringtones);
                ListView listView = (ListView) findViewById(R.id.list);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new RingingToneItemListener(this));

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

    /***
     * 
     * Parse response received from server and display to the user
     * 
     * @param result
     */
    protected void handleActivationResponse(String result) {

        // Check if a valid response been received from server
        if (result != null) {

            // Parse XML response from server
            Label label = TextDataParser.parse(result);

            if (label != null) {

                // Display success or failure message to the user
                ToastUtil.showStyledToast(label.getLabel(),this,langPref);

                // Log server response in DDMS
                Log.d("server response", result);
            } else {
                // Producing a message when something wrong happens on parsing
                // module
                Toast.makeText(getApplicationContext(), R.string.error_data_not_found,
                        Toast.LENGTH_LONG).show();
            }
        } else {
            // Producing a message when something wrong happens with server
            // response
            Toast.makeText(getApplicationContext(), R.string.error_network_failure,
                    Toast.LENGTH_LONG).show();
        }
    }
}
