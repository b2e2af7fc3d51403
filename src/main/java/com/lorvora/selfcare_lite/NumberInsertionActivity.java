/*
 * First step of mobile verification: it takes a 10-digit mobile number, asks the server for the
 * identity number on record, and opens NICInsertionActivity with both values. The validate
 * listener checks the format, stores mobileNumber and calls requestNic, which posts to the getdata
 * endpoint through NumberInsertionTask. handleNicResponse reads the reply, and on a null body it
 * offers a retry that calls requestNic again with the stored number.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class NumberInsertionActivity extends BaseSessionActivity{

    /**
     * Set only after the input passes validation; both requestNic and the retry dialog read it.
     */
    String mobileNumber;

    Context context = this;

    /**
     * Static, and set from resources in onCreate before the submit listener is attached.
     */
    private static String serverAddress = "";

    private class NumberContinueClickListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int which) {
            requestNic();
            dialog.cancel();
        }
    }

    private class NumberExitClickListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int which) {
            android.os.Process.killProcess(android.os.Process.myPid());
            ActivityCompat.finishAffinity(NumberInsertionActivity.this);
            System.exit(0);
            dialog.dismiss();
        }
    }

    private class NumberValidateClickListener implements View.OnClickListener{
        EditText mobile;
        Typeface sin;
        Typeface tam;

        NumberValidateClickListener(EditText mobileInput,Typeface sinhala, Typeface tamil){
            mobile = mobileInput;
            sin=sinhala;
            tam=tamil;
        }

        public void onClick(View view) {

            // Requires exactly ten characters, all digits according to TextUtils.isDigitsOnly. For
            // example, "0123456789" passes, while "012-345678" fails.
            if(mobile.length() != 10 || !android.text.TextUtils.isDigitsOnly(mobile.getText().toString())){
                ToastUtil.showStyledToast(getString(R.string.number_not_in_format),context,0);
            }
            else{
                mobileNumber = mobile.getText().toString();
                requestNic();
            }

        }
    }


    /**
     * Posts the stored mobile number as "msisdn" and hands the request to NumberInsertionTask.
     */
    final void requestNic(){
        RequestParams params = new RequestParams();
        // set request method
        params.setMethod("POST");
        // set request url
        params.setUrl(serverAddress +"service/sms-verifier/getdata");
        // set request parameters
        params.addParam("msisdn", mobileNumber);
        // send request
        new NumberInsertionTask(this).execute(params);
    }

    /**
     * A successful reply carries the number at data.data.nic; it is passed on with the mobile
     * number, and this screen finishes so Back skips it. Either false status toasts the top-level
     * msg, and JSON errors are only logged.
     */
    protected void handleNicResponse(String responseBody) {
        if(responseBody != null){
            JSONObject jObject = null;
            try {
                jObject = new JSONObject(responseBody);
                boolean status = jObject.getBoolean("status");
                if(status){
                    JSONObject data = jObject.getJSONObject("data");
                    boolean innerStatus = data.getBoolean("status");
                    if(innerStatus){
                        JSONObject innerData = data.getJSONObject("data");
                        String nic = innerData.getString("nic");
                        Intent i = new Intent(this,NICInsertionActivity.class);
                        i.putExtra("nic",nic);
                        i.putExtra("mobile",mobileNumber);

                        finish();
                        startActivity(i);
                    }else{
                        Toast.makeText(this, jObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(this, jObject.getString("msg"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn, new NumberContinueClickListener())
                    .setNegativeButton(R.string.error_cancel_btnlbl, new NumberExitClickListener());
            //Creating dialog box
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean customTitleSupported = requestWindowFeature( Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_number_insert);

        if(customTitleSupported){

            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);

        }

        TextView textView = (TextView) findViewById(R.id.myTitle);
        TextView sinTxt = (TextView)findViewById(R.id.sinhala);
        TextView tamTxt = (TextView)findViewById(R.id.tamil);
        EditText mobileTxt = (EditText) findViewById(R.id.mobile);
        Button button = (Button) findViewById(R.id.btn_submit);
        if (textView != null) {
            textView.setText("Account Center");
            Typeface myTypeface = Typeface.createFromAsset(
                    getAssets(), "RonniaReg.otf");
            textView.setTypeface(myTypeface);
        }

        Typeface sinhala = Typeface.createFromAsset(getAssets(),"fm_abhay.otf");
        Typeface tamil = Typeface.createFromAsset(getAssets(),"Bamini.otf");

        sinTxt.setTypeface(sinhala);
        tamTxt.setTypeface(tamil);

        serverAddress = getResources().getString(R.string.server_address);

            button.setOnClickListener(new NumberValidateClickListener(mobileTxt,sinhala,tamil));


    }
}
