/*
 * Lists e-services in the user's chosen app language and places phone calls for them. onCreate
 * reads the primary and in-focus numbers from user_session_data, maps the saved language position
 * to a language code, and fetchServices posts these through an EServiceLoadTask. showServices
 * parses a response string with ServiceCodeListParser into an EServiceAdapter list whose item
 * clicks go to EServiceCallListener, and a null response opens a retry or cancel dialog.
 * onRequestPermissionsResult dials callNumber once CALL_PHONE is granted for request code 100, so
 * callNumber has to hold the number before that request is made.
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
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.parser.ServiceCodeListParser;

import java.util.List;

public class EServiceActivity extends BaseSessionActivity {
    /**
     * Static and shared across instances; onCreate reassigns it from the server_address resource
     * before fetchServices uses it.
     */
    static String serverAddress = "";

    /**
     * The fourth parameter carries the language code, sent as lang, and flag_2 is sent as "1"
     * whatever the caller passes.
     */
    final void fetchServices(String serverUrl, String verificationCode,
                             String primaryNo, String lang){
        RequestParams params = new RequestParams();
        params.setMethod("POST");
        params.setUrl(serverUrl);
        params.addParam("verification_code", verificationCode);
        params.addParam("primary_no", primaryNo);
        params.addParam("lang", lang);
        params.addParam("flag_2", "1");
        EServiceLoadTask eServiceLoadTask = new EServiceLoadTask(this);
        eServiceLoadTask.execute(params);
    }

    /**
     * Set in onCreate from user_session_data; null when no primary number is stored.
     */
    String primaryNo;
    /**
     * After onCreate it holds "en", "si" or "ta".
     */
    String language;
    protected void showServices(String data){


        // A null response is treated as a network failure and offers a retry; a response
        // ServiceCodeListParser cannot parse shows a toast and leaves the screen open.
        if(data!=null)
        {
            List services;
            if((services= ServiceCodeListParser.parse(data))!=null){
                EServiceAdapter adapter= new EServiceAdapter(this,android.R.layout.simple_list_item_1,R.id.textView1,services);
                ListView lv =(ListView)findViewById(R.id.list);
                lv.setAdapter(adapter);
                lv.setOnItemClickListener(new EServiceCallListener(this));
                Log.d("server response",data);
            }else{
                Toast.makeText(getApplicationContext(),R.string.error_data_not_found,Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            // The dialog cannot be dismissed by back or by touching outside it, so the user has to
            // pick Retry (EServiceReloadListener) or Cancel (EServiceExitListener).
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn, new EServiceReloadListener(this))
                    .setNegativeButton(R.string.error_cancel_btnlbl, new EServiceExitListener(this));

            AlertDialog alert = builder.create();
            alert.show();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the custom title layout is applied only when this
        // request succeeds.
        boolean isSuccess = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_eservice);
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

        heading.setText(R.string.activity_eservice_heading);
        icon.setImageResource(R.drawable.e_service);

        serverAddress =getResources().getString(R.string.server_address);
        SharedPreferences sp = getSharedPreferences("user_session_data", MODE_PRIVATE);
        primaryNo= sp.getString("primary_no", null);
        TextView textView = (TextView) findViewById(R.id.infocusMobileCommon);
        String infocusNo = sp.getString("infocus_no", null);
        if(infocusNo!=null){
            textView.setText(infocusNo);
        }

        SharedPreferences languagePrefs = getSharedPreferences("language_prefrence", MODE_PRIVATE);
        // The saved position maps 0 to "en", 1 to "si" and 2 to "ta". Any other value, such as 5,
        // falls back to "en", as does a missing preference, since it defaults to 0.
        int languagePos = languagePrefs.getInt("pos", 0);
        language = "";
        if (languagePos == 0) {
            language = "en";
        } else if (languagePos == 1) {
            language = "si";
        } else if (languagePos == 2) {
            language = "ta";
        } else {
            language = "en";
        }
        // primaryNo fills primary_no and language fills lang, matching fetchServices' parameter
        // order.
        fetchServices(serverAddress + "service/eservices/eservices", "123456", primaryNo, language);
    }

    /**
     * Dialled when permission request 100 is granted. It is read only when the result arrives, so
     * it must be set before the permission request is made.
     */
    String callNumber;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode) {

            // Call phone permission request
            case 100:
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, is treated the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Checks CALL_PHONE again before starting ACTION_CALL, which places the call
                    // directly instead of opening the dialer.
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
                // Other request codes go to the superclass so its own permission handling keeps
                // working.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);break;
        }
    }
}
