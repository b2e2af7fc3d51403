/*
 * Lists emergency contact numbers and lets the user call them. onCreate reads the primary and
 * in-focus numbers from user_session_data and shows the in-focus one, then fetchNumbers posts both
 * numbers through an EmergencyLoadTask to the emergency numbers endpoint. showNumbers parses a
 * response string with ContactListParser and fills the EmergencyAdapter list only when the first
 * record reports isVerified. Otherwise, or when parsing fails, it shows a toast, and a null
 * response opens a retry or cancel dialog. onRequestPermissionsResult calls callNumber once
 * CALL_PHONE is granted for request code 100.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.ContactRecord;
import com.lorvora.selfcare_lite.parser.ContactListParser;

import java.util.List;

public class EmmergencyNoActivity extends BaseSessionActivity {
    /**
     * Static and shared across instances; onCreate reassigns it from the server_address resource
     * before the request is built.
     */
    static String serverAddress = "";

    /**
     * primaryNo is sent as primary_no and infocusNo as infocus_no.
     */
    final void fetchNumbers(String serverUrl, String verificationCode,
                            String primaryNo, String infocusNo){
        RequestParams params = new RequestParams();
        params.setMethod("POST");
        params.setUrl(serverUrl);
        params.addParam("verification_code", verificationCode);
        params.addParam("primary_no", primaryNo);
        params.addParam("infocus_no", infocusNo);
        EmergencyLoadTask emergencyLoadTask = new EmergencyLoadTask(this);
        emergencyLoadTask.execute(params);
    }

    /**
     * Set in onCreate from user_session_data together with infocusNo; each is null when its
     * preference is absent.
     */
    String primaryNo;
    String infocusNo;
    protected void showNumbers(String data){


        // A null response means a network failure and leads to the retry dialog; parsed data
        // decides between showing the list and showing a toast.
        if(data!=null)
        {
            List<ContactRecord> numbers;
            if((numbers= ContactListParser.parse(data))!=null){
                // The first record's isVerified flag decides for the whole list: if it is true
                // every record is shown, including any later unverified one, and if it is false
                // nothing is shown.
                if(numbers.get(0).isVerified()){
                    EmergencyAdapter adapter= new EmergencyAdapter(this,android.R.layout.simple_list_item_1,R.id.textView1,numbers);
                    ListView lv =(ListView)findViewById(R.id.list);
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new EmergencyCallListener(this));
                }else{
                    Toast.makeText(getApplicationContext(),R.string.error_data_not_found,Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(getApplicationContext(),R.string.error_data_not_found,Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            // Not cancelable, so the user has to choose Retry (EmergencyReloadListener) or Cancel
            // (EmergencyExitListener).
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn, new EmergencyReloadListener(this))
                    .setNegativeButton(R.string.error_cancel_btnlbl, new EmergencyExitListener(this));

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView; the custom title is installed only if the request
        // returned true.
        boolean isSuccess = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_emmergency);
        if(isSuccess) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
        }
        TextView myTitleText = (TextView) findViewById(R.id.myTitle);
        if(myTitleText != null) {
            myTitleText.setText("Selfcare Portal");
            Typeface myTypeface = Typeface.createFromAsset(getAssets(),"RonniaReg.otf" );
            myTitleText.setTypeface(myTypeface);
        }
        ImageView menuBtn = (ImageView) findViewById(R.id.heading_icon);
        menuBtn.setOnClickListener(new HomeClickListener(this));

        ImageView logoBtn = (ImageView) findViewById(R.id.mainLogo);
        logoBtn.setOnClickListener(new HomeRestartClickListener(this));

        TextView heading = (TextView) findViewById(R.id.heading);
        ImageView icon = (ImageView) findViewById(R.id.heading_icon);

        heading.setText(R.string.activity_info_service_heading);
        icon.setImageResource(R.drawable.e_service);

        TextView subHeading = (TextView) findViewById(R.id.subHeading);
        subHeading.setText(R.string.activity_emmergencyno_heading);

        serverAddress =getResources().getString(R.string.server_address);
        SharedPreferences sp = getSharedPreferences("user_session_data", MODE_PRIVATE);
        primaryNo= sp.getString("primary_no", null);
        TextView textView = (TextView) findViewById(R.id.infocusMobileCommon);
        infocusNo = sp.getString("infocus_no", null);
        if(infocusNo!=null){
            textView.setText(infocusNo);
        }
        // primaryNo fills primary_no and infocusNo fills infocus_no; either can be null when the
        // preference is missing.
        fetchNumbers(serverAddress +"service/information/emergencynumbers", "123456", primaryNo, infocusNo);
    }
    /**
     * Read when permission request 100 is granted, so it must already hold the number to dial
     * before that request is made.
     */
    String callNumber;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode) {

            // Call phone permission request
            case 100:
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as a denial and shows the styled toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Rechecks CALL_PHONE before ACTION_CALL, which dials straight away instead of
                    // opening the dialer.
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + callNumber));
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showStyledToast("This app requires call phone permission to complete the action ", this, 0);
                }
                break;

            default:
                // Other request codes are passed to the superclass so its handling still runs.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);break;
        }
    }
}
