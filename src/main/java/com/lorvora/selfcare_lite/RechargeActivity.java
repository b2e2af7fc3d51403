/*
 * Shows the user's recharge or payment history from the server and, when the server allows it, the
 * recharge entry controls. onCreate reads the session numbers and platform from shared
 * preferences, picks the recharge or payment history endpoint by platform, and sends a POST
 * through requestHistory, which hands it to a new RechargeTask built with this activity.
 * handleHistoryResponse parses the reply, and the first parsed entry's flags decide whether the
 * list, the recharge controls, a server message or a not-found message appear; a null reply opens
 * a retry or cancel dialog. The platform field set in onCreate is read again there, so it must be
 * set before any reply is handled.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.Event;
import com.lorvora.selfcare_lite.parser.PaymentListParser;

import java.util.List;

public class RechargeActivity extends BaseSessionActivity {

    String primaryNo;
    String infocusNo;
    /**
     * Read from session preferences. A value of "1" selects the recharge history endpoint and
     * recharge wording, and any other value selects the payment ones, both in onCreate and in
     * handleHistoryResponse.
     */
    String platform;

    // PG EditText Boxes
    EditText amountField;
    /**
     * Payment entry boxes assigned in onCreate; mobileField is prefilled from the infocus number
     * when one is saved.
     */
    EditText mobileField;

    // Server REST API addresses
    static String serverAddress = "";

    // Pending payment amount and mobile number
    String amount;
    String mobile;

    // Language Preference
    int languageIndex;
    String languageCode;

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_recharge);
        if (customTitleSupported) {
            // The custom title layout is installed only if the window accepted the feature, which
            // has to be requested before setContentView, as done above.
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
        }
        TextView title = (TextView) findViewById(R.id.myTitle);
        Typeface font;
        // title is null-checked because the view exists only when the custom title layout was
        // applied.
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

        // Retrieve phone number from saved session information if any available
        SharedPreferences userSessionPrefs = getSharedPreferences(
                "user_session_data", Context.MODE_PRIVATE);
        // Each value is null when no session has been saved; platform is dereferenced below with
        // no null check, so a saved platform is a precondition of this screen.
        primaryNo = userSessionPrefs.getString("primary_no", null);
        infocusNo = userSessionPrefs.getString("infocus_no", null);
        platform = userSessionPrefs.getString("platform", null);

        // When a valid phone number exists in saved session preference,
        // make infocus number button visible
        TextView tvInfoc = (TextView) findViewById(R.id.infocusMobileCommon);
        if (infocusNo != null) {
            tvInfoc.setText(infocusNo);
        }

        // Assign heading text and change heading icon dynamically
        TextView heading = (TextView) findViewById(R.id.heading);
        ImageView headingIcon1 = (ImageView) findViewById(R.id.heading_icon);
        TextView rechargeHist = (TextView) findViewById(R.id.historyLbl);

        // Find server DNS address and store it in pre-defined global String
        serverAddress = getResources().getString(R.string.server_address);

        // Find language preference of the user
        SharedPreferences langPrefs = getSharedPreferences(
                "language_prefrence", Context.MODE_PRIVATE);
        languageIndex = langPrefs.getInt("pos", 0);
        // Indexes 0, 1 and 2 map to en, si and ta, and any other stored index falls back to en.
        if (languageIndex == 0) {
            languageCode = "en";
        } else if (languageIndex == 1) {
            languageCode = "si";
        } else if (languageIndex == 2) {
            languageCode = "ta";
        } else {
            languageCode = "en";
        }

        // Checks if activity is for recharge(Pre), If so, request recharges
        if (platform.equals("1")) {
            // Both platform branches set the same heading; only the endpoint path and, in the
            // payment case, the history label text differ.
            heading.setText(R.string.activity_myactivity_heading);

            findViewById(R.id.commitSoonLayout);

            requestHistory(serverAddress + "service/payment/recharge-his",
                    "123456", primaryNo,
                    platform, infocusNo);
        } else {
            heading.setText(R.string.activity_myactivity_heading);

            rechargeHist.setText(R.string.activity_recharge_history_lbl_post);
            // Any platform value other than "1", for example "2", lands here and requests
            // service/payment/payment-his instead of recharge-his.
            requestHistory(serverAddress + "service/payment/payment-his",
                    "123456", primaryNo,
                    platform, infocusNo);
        }
        headingIcon1.setImageResource(R.drawable.activity);

        // Separate mobile number into proper format
        String mobile10;
        if (primaryNo != null) {
            mobile10 = primaryNo.substring(3, 10);
        }

        // Assign fetched information to respective text boxes
        amountField = (EditText) findViewById(R.id.pgAmount);
        mobileField = (EditText) findViewById(R.id.pgMobile);

        if (infocusNo != null) {
            // substring(3, 10) keeps the seven characters at indexes 3 to 9, so "0771234567"
            // becomes "1234567"; a stored number shorter than 10 characters throws
            // StringIndexOutOfBoundsException.
            mobileField.setText(infocusNo.substring(3, 10));
        }

        // Attach listeners to "Recharge now" and "Select Card" buttons
        Button rechargeBtn = (Button) findViewById(R.id.rechargeBtn);
        rechargeBtn.setOnClickListener(new RechargeConfirmListener(this));
        Button cardBtn = (Button) findViewById(R.id.cardBtn);
        cardBtn.setOnClickListener(new CardReloadListener(this));
    }

    /**
     * Submit request to server and update UI when a response received
     * 
     * @param url
     * @param verificationCode
     * @param primaryNo
     * @param platform
     * @param infocusNo
     */
    final void requestHistory(String url, String verificationCode, String primaryNo,
            String platform, String infocusNo) {
        // The parameters shadow the fields of the same names, so the caller decides which numbers
        // and platform are sent in the POST body.
        RequestParams request = new RequestParams();
        request.setMethod("POST");
        request.setUrl(url);
        request.addParam("verification_code", verificationCode);
        request.addParam("primary_no", primaryNo);
        request.addParam("infocus_no", infocusNo);
        request.addParam("platform", platform);
        RechargeTask sbtask = new RechargeTask(this);
        // A fresh RechargeTask is built on every call, given this activity, and passed the single
        // request.
        sbtask.execute(new RequestParams[] { request });
    }

    /**
     * A null result opens a retry dialog, a null parse shows the not-found message, and otherwise
     * the first entry steers the display. That entry is read without a size check, so a parsed
     * list must hold at least one element.
     */
    protected void handleHistoryResponse(String result) {
        // Check if a valid response been received from server
        if (result != null) {

            // Parse XML response received from server
            List<Event> history = PaymentListParser.parse(result);

            if (history != null) {

                // When the response contains a valid history, display it in a
                // list, else display the unavailability message

                if (history.get(0).isAllDay()) {

                    // The list is filled only when the first entry's isAllDay flag is set, and the
                    // whole list, first entry included, goes to the adapter.
                    HistoryListAdapter adapter = new HistoryListAdapter(this,
                            android.R.layout.simple_list_item_1, R.id.textView1,
                            history);
                    ListView listView = (ListView) findViewById(R.id.list);
                    listView.setAdapter(adapter);

                    // Logging
                    Log.d("server response", result);

                    // isRecurring on the first entry gates the recharge controls. This method only
                    // ever sets them VISIBLE, so when the flag is false they keep whatever
                    // visibility the layout gives them.
                    if (history.get(0).isRecurring()) {

                        // Show recharge controls
                        LinearLayout pgbox1 = (LinearLayout) findViewById(R.id.pgbox1);
                        LinearLayout pgbox2 = (LinearLayout) findViewById(R.id.pgbox2);
                        LinearLayout paysubHeading = (LinearLayout) findViewById(R.id.paysubHeading);
                        Button rechargeBtn = (Button) findViewById(R.id.rechargeBtn);
                        Button cardBtn = (Button) findViewById(R.id.cardBtn);

                        pgbox1.setVisibility(View.VISIBLE);
                        pgbox2.setVisibility(View.VISIBLE);
                        rechargeBtn.setVisibility(View.VISIBLE);
                        cardBtn.setVisibility(View.VISIBLE);
                        paysubHeading.setVisibility(View.VISIBLE);
                    } else {

                        // Without recharge controls, the first entry's title is toasted unless it
                        // is empty, so isAllDay true, isRecurring false and title "X" shows the
                        // list plus an "X" toast.
                        if (!history.get(0).getTitle().equals("")) {
                            Toast.makeText(getApplicationContext(),
                                    history.get(0).getTitle(), Toast.LENGTH_LONG).show();
                        }

                    }

                } else {

                    // With isAllDay false the same recurring check runs, and the not-found message
                    // follows it, so isAllDay false with isRecurring true shows the recharge
                    // controls and the unavailable message together.
                    if (history.get(0).isRecurring()) {

                        // Show recharge controls
                        LinearLayout pgbox1 = (LinearLayout) findViewById(R.id.pgbox1);
                        LinearLayout paysubHeading = (LinearLayout) findViewById(R.id.paysubHeading);
                        LinearLayout pgbox2 = (LinearLayout) findViewById(R.id.pgbox2);
                        Button rechargeBtn = (Button) findViewById(R.id.rechargeBtn);
                        Button cardBtn = (Button) findViewById(R.id.cardBtn);

                        pgbox1.setVisibility(View.VISIBLE);
                        pgbox2.setVisibility(View.VISIBLE);
                        rechargeBtn.setVisibility(View.VISIBLE);
                        cardBtn.setVisibility(View.VISIBLE);
                        paysubHeading.setVisibility(View.VISIBLE);

                    } else {

                        if (!history.get(0).getTitle().equals("")) {
                            Toast.makeText(getApplicationContext(),
                                    history.get(0).getTitle(), Toast.LENGTH_LONG).show();
                        }
                    }
                    TextView msg = (TextView) findViewById(R.id.msg);
                    msg.setVisibility(View.VISIBLE);
                    // Platform "1" gets recharge wording and anything else gets payment wording,
                    // matching the endpoint chosen in onCreate.
                    if (platform.equalsIgnoreCase("1")) {

                        msg.setText(R.string.error_recharge_data_not_found);
                        Toast.makeText(getApplicationContext(),
                                "Recharge History Unavailable", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        msg.setText(R.string.error_payment_data_not_found);
                        Toast.makeText(getApplicationContext(),
                                "Payment History Unavailable", Toast.LENGTH_LONG)
                                .show();
                    }

                }

            } else {

                // A null parse gets the same not-found message as a reply whose first entry has
                // isAllDay false, but without the recharge-control and title checks.
                TextView msg = (TextView) findViewById(R.id.msg);
                msg.setVisibility(View.VISIBLE);
                if (platform.equalsIgnoreCase("1")) {
                    msg.setText(R.string.error_recharge_data_not_found);
                    Toast.makeText(getApplicationContext(),
                            "Recharge History Unavailable", Toast.LENGTH_LONG).show();
                } else {
                    msg.setText(R.string.error_payment_data_not_found);
                    Toast.makeText(getApplicationContext(),
                            "Payment History Unavailable", Toast.LENGTH_LONG).show();
                }
            }

        } else {
            // dialog box with retry and cancel
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // Reached only when result is null. The dialog is not cancelable, so the user has to
            // press retry or cancel, which are handled by RechargeHistoryListener and
            // RechargeExitListener.
            alertDialogBuilder.setTitle(R.string.error_popup_header);
            alertDialogBuilder
                    .setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn,
                            new RechargeHistoryListener(this))
                    .setNegativeButton(R.string.error_cancel_btnlbl,
                            new RechargeExitListener(this));

            alertDialogBuilder.create().show();
        }
    }
}
