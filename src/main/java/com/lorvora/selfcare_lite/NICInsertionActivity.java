/*
 * Confirms a user's national identity number before an SMS verification code is sent to their
 * mobile. onCreate reads the expected identity number and the mobile number from the launching
 * intent's extras, then wires the submit button to NICVerifyClickListener. That listener checks
 * the entered value's format, compares it with the expected number, and counts down the shared
 * maxAttempts field. A match calls sendVerificationCode, whose reply is read by
 * handleSendCodeResponse; on success, a trilingual notice's OK button opens PINInsertionActivity
 * with the mobile number. Running out of attempts shows a dialog offering a helpline call or a
 * return to number entry, and the call may first go through the runtime permission request handled
 * in onRequestPermissionsResult.
 */
package com.lorvora.selfcare_lite;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class NICInsertionActivity extends BaseSessionActivity{

    /**
     * Remaining tries, shared by both failure branches of the verify listener and never reset
     * while the activity lives. Starting at 2, the first failure reports one attempt left and the
     * second opens the attempts-exceeded dialog.
     */
    int maxAttempts = 2;
    String mobileNumber;
    /**
     * Expected identity number, taken from the "nic" extra in onCreate; the verify listener
     * compares the typed text to it exactly, case included.
     */
    String nic;
    Context context = this;
    /**
     * Sinhala and Tamil typefaces, loaded in onCreate and reused later by the listener and the
     * dialogs, so they must be set before any click can happen.
     */
    Typeface sinhalaFont;
    Typeface tamilFont;
    /**
     * Static, and written in onCreate from the server_address resource; sendVerificationCode
     * prefixes its endpoint path with it, so a request only has a full URL after onCreate has run.
     */
    private static String serverAddress = "";
    String enteredNic;

    /**
     * Holds the input field plus the three message views that onCreate passes in: the English
     * count view and the Sinhala and Tamil count views.
     */
    private class NICVerifyClickListener implements View.OnClickListener{
        EditText nicTxt;
        TextView etxt;
        TextView stxt;
        TextView ttxt;

        NICVerifyClickListener(EditText nic , TextView en,TextView sin,TextView tam){
            nicTxt = nic;
            etxt=en;
            stxt=sin;
            ttxt=tam;
        }

          public void onClick(View view) {

            // Passes only when the input has exactly 10 characters, the first nine parse as a
            // number, and the tenth is V, v, x or X. Because || short-circuits, the substring
            // calls run only once the length is known to be 10, so they cannot go out of range.
            // For example, "123456789V" passes, while "12345678V" fails on length alone.
            if(nicTxt.length() != 10  || !isNumeric(nicTxt.getText().toString().substring(0, 9)) || (!(nicTxt.getText().toString().substring(9)).equals("V") && !(nicTxt.getText().toString().substring(9)).equals("v") && !(nicTxt.getText().toString().substring(9)).equals("x") && !(nicTxt.getText().toString().substring(9)).equals("X")) ){
                String errorMsg = getString(R.string.wrong_nic_format);
                nicTxt.setText("");
                // maxNow is taken before the decrement, so it equals the tries left after this
                // failure: from 2, the first failure gives maxNow 1 and maxAttempts 1, and the
                // second gives 0, which opens the dialog.
                int maxNow = (maxAttempts - 1);
                maxAttempts--;
                if(maxAttempts != 0){
                    etxt.setVisibility(View.VISIBLE);
                    stxt.setVisibility(View.VISIBLE);
                    ttxt.setVisibility(View.VISIBLE);
                    etxt.setText("You have "+maxNow+" attempts left. ");
                    stxt.setText("මූලික අමාත්යංශ පුස්තකාලය");
                    stxt.setTypeface(sinhalaFont);
                    ttxt.setText("மூலிக அமாத்யாங்ரியுலாபரிஸ்துக்லாயா");
                    ttxt.setTypeface(tamilFont);
                } else {
                    showAttemptExceededDialog();
                }
                // The format-error toast shows on every malformed entry, including the last one,
                // where it appears together with the exceeded dialog.
                ToastUtil.showStyledToast(errorMsg,context,0);

            }
            else if(nic.equals(nicTxt.getText().toString())){
                sendVerificationCode();
            }
            else{
                // A well-formed but different number costs an attempt just as a malformed one
                // does, with only the toast message differing.
                String errorMsg =getString(R.string.nic_error);
                nicTxt.setText("");
                int maxNow = (maxAttempts - 1);
                maxAttempts--;
                if(maxAttempts != 0){
                    etxt.setVisibility(View.VISIBLE);
                    stxt.setVisibility(View.VISIBLE);
                    ttxt.setVisibility(View.VISIBLE);
                    etxt.setText("You have "+maxNow+" attempts left. ");
                    stxt.setText("මූලික අමාත්යංශ පුස්තකාලය");
                    stxt.setTypeface(sinhalaFont);
                    ttxt.setText("மூலிக அமாத்யாங்ரியுலாபரிஸ்துக்லாயா");
                    ttxt.setTypeface(tamilFont);
                } else {
                    showAttemptExceededDialog();
                }
                ToastUtil.showStyledToast(errorMsg,context,0);

            }

        }
    }

    /**
     * Returns true when Double.parseDouble accepts the string, so the result depends only on
     * whether parsing throws NumberFormatException.
     */
    private static boolean isNumeric(String str)
    {
        try {
            Double.parseDouble(str);
        }
        catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * The Retry button on the network-failure dialog sends the code request again for the same
     * stored mobile number.
     */
    private class NicRetryClickListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int which) {
            sendVerificationCode();
            dialog.cancel();
        }
    }

    /**
     * The Cancel button on the network-failure dialog ends the app by killing this process.
     */
    private class NicExitClickListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int which) {
            android.os.Process.killProcess(android.os.Process.myPid());
            ActivityCompat.finishAffinity(NICInsertionActivity.this);
            System.exit(0);
            dialog.dismiss();
        }
    }

    /**
     * Posts the mobile number with type "1" to the sendcode endpoint under serverAddress, handing
     * the request to NicSendCodeTask.
     */
    final void sendVerificationCode(){
        RequestParams params = new RequestParams();
        // set request method
        params.setMethod("POST");
        // set request url
        params.setUrl(serverAddress +"service/sms-verifier/sendcode");
        // set request parameters
        params.addParam("msisdn", mobileNumber);
        params.addParam("type", "1");
        // send request
        new NicSendCodeTask(this).execute(params);
    }

    /**
     * Expects an outer status flag and a data object with its own status. A null body counts as a
     * network failure and opens a retry/exit dialog. An outer false toasts the outer msg, and an
     * inner false toasts data's msg. Malformed JSON or missing keys are only logged, so the user
     * sees no feedback.
     */
    protected void handleSendCodeResponse(String responseBody) {
        if(responseBody != null){
            JSONObject jObject = null;
            try {
                jObject = new JSONObject(responseBody);
                boolean status = jObject.getBoolean("status");
                if(status){
                    JSONObject data = jObject.getJSONObject("data");
                    boolean innerStatus = data.getBoolean("status");
                    if(innerStatus){
                        View popupView = LayoutInflater.from(this).inflate(R.layout.common_msg, null);
                        TextView eng = (TextView)popupView.findViewById(R.id.english);
                        TextView sin = (TextView)popupView.findViewById(R.id.sinhala);
                        TextView tam = (TextView)popupView.findViewById(R.id.tamil);
                        String eMsg = getString(R.string.en_pin_send);
                        String sMsg = getString(R.string.sl_pin_send);
                        sin.setTypeface(sinhalaFont);
                        String tMsg = getString(R.string.ta_pin_send);
                        tam.setTypeface(tamilFont);
                        eng.setText(eMsg);
                        sin.setText(sMsg);
                        tam.setText(tMsg);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // The dialog is not cancelable, so the OK button, which moves on to PIN
                        // entry, is the only way out.
                        builder.setView(popupView).setCancelable(false)
                                .setNegativeButton("OK", new DialogListener());
                        AlertDialog alert = builder.create();
                        alert.show();
                    }else{
                        Toast.makeText(this, data.getString("msg"), Toast.LENGTH_LONG).show();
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
                    .setPositiveButton(R.string.error_retry_btn, new NicRetryClickListener())
                    .setNegativeButton(R.string.error_cancel_btnlbl, new NicExitClickListener());
            //Creating dialog box
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Finishes this activity before starting PINInsertionActivity with the mobile extra, so
     * pressing Back does not return to identity entry.
     */
    private class DialogListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int which) {
            Intent i = new Intent(context,PINInsertionActivity.class);
            i.putExtra("mobile", mobileNumber);
            finish();
            startActivity(i);
            dialog.cancel();
        }
    }

    /**
     * On API 23 and above without CALL_PHONE, it requests the permission with code 100 and
     * returns, and the call is then placed from onRequestPermissionsResult. Otherwise, it dials
     * straight away.
     */
    private class HelplineClickListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int which) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Marshmallow+
                if (ActivityCompat.checkSelfPermission(NICInsertionActivity.this, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NICInsertionActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                    dialog.cancel();
                    return;
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:5550100"));
                    startActivity(intent);
                }
            } else {
                // Pre-Marshmallow
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:5550100"));
                startActivity(intent);
            }

            dialog.dismiss();
        }
    }

    /**
     * Sends the user back to number entry, finishing this screen so the flow restarts from the
     * beginning.
     */
    private class ToNumberListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int which) {
            Intent i = new Intent(context,NumberInsertionActivity.class);
            finish();
            startActivity(i);
            dialog.cancel();
        }
    }

    /**
     * Fills the shared common_msg layout with the attempts-exceeded text in three languages. The
     * dialog is not cancelable, so the user must pick either the helpline call or a return to
     * number entry.
     */
    protected void showAttemptExceededDialog(){
        View popupView = LayoutInflater.from(this).inflate(R.layout.common_msg, null);
        TextView eng = (TextView)popupView.findViewById(R.id.english);
        TextView sin = (TextView)popupView.findViewById(R.id.sinhala);
        TextView tam = (TextView)popupView.findViewById(R.id.tamil);
        String eMsg = getString(R.string.en_attempt_exceed);
        String sMsg = getString(R.string.sl_attempt_exceed);
        sin.setTypeface(sinhalaFont);
        String tMsg = getString(R.string.ta_attempt_exceed);
        tam.setTypeface(tamilFont);
        eng.setText(eMsg);
        sin.setText(sMsg);
        tam.setText(tMsg);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set layout of alert dialog
        alertDialogBuilder.setView(popupView)
                .setCancelable(false)
                .setPositiveButton("Call Now",
                        new HelplineClickListener())
                .setNegativeButton("Cancel",
                        new ToNumberListener());
        // create alert dialog
        final AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; the custom title layout is applied
        // afterwards, and only when the feature was granted.
        boolean customTitleSupported = requestWindowFeature( Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_nic_insert);

        if(customTitleSupported){
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);

        }

        TextView textView = (TextView) findViewById(R.id.myTitle);
        TextView stxt = (TextView)findViewById(R.id.sinhala);
        TextView ttxt = (TextView)findViewById(R.id.tamil);
        // The views passed to the verify listener are encount, sicount and tacount, not the
        // Sinhala and Tamil label views that only get fonts here.
        TextView etxt = (TextView)findViewById(R.id.encount);
        TextView sintxt = (TextView)findViewById(R.id.sinAtmpt);
        TextView siCount = (TextView)findViewById(R.id.sicount);
        TextView tatxt = (TextView)findViewById(R.id.taAtmpt);
        TextView taCount = (TextView)findViewById(R.id.tacount);


        EditText nicTxt = (EditText) findViewById(R.id.nic);
        Button button = (Button) findViewById(R.id.btn_submit);
        if (textView != null) {
            textView.setText("Account Center");
            Typeface myTypeface = Typeface.createFromAsset(
                    getAssets(),"RonniaReg.otf");
            textView.setTypeface(myTypeface);
        }
        sinhalaFont = Typeface.createFromAsset(getAssets(),"fm_abhay.otf");
        tamilFont = Typeface.createFromAsset(getAssets(),"Bamini.otf");

        stxt.setTypeface(sinhalaFont);
        ttxt.setTypeface(tamilFont);
        sintxt.setTypeface(sinhalaFont);
        tatxt.setTypeface(tamilFont);

        // Sets the static server address before any click can call sendVerificationCode.
        serverAddress = getResources().getString(R.string.server_address);

        // Expects "mobile" and "nic" extras, which NumberInsertionActivity.handleNicResponse
        // supplies when it starts this screen.
        Bundle extras = getIntent().getExtras();
        mobileNumber = extras.getString("mobile");
        nic = extras.getString("nic");

        button.setOnClickListener(new NICVerifyClickListener( nicTxt,etxt,siCount,taCount));



    }

    /**
     * Code 100 matches the request in HelplineClickListener. The permission is checked again
     * before dialing, and an empty result array, meaning the request was cancelled, falls to the
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.checkSelfPermission(NICInsertionActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:5550100"));
                        startActivity(intent);
                    }
                }
                else {
                    ToastUtil.showStyledToast("This app requires call phone permission to complete the action ",this,0);
                }
                return;
            }

            // Any other request code is passed on to the superclass.
            default:
                super.onRequestPermissionsResult(requestCode,permissions, grantResults);

        }

    }
}
