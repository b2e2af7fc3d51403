/*
 * Shows a notice whose heading and message come from intent extras, and can collect an email
 * before the user continues to HomeActivity. onCreate applies the saved language choice to the
 * locale and fonts, fills the views, and chooses which button group to show. Submitting validates
 * the email; checkEmail then either sends at once when the email is unchanged or first asks for
 * confirmation. updateMessageWindow posts the session numbers, language and email flags through
 * NoticeLoadTask, and handleUpdateResponse opens HomeActivity on success or offers retry or exit
 * when the body is null. The fields language, email, isUpdateEmail and isRegister carry state
 * between these steps and are read by updateMessageWindow.
 */
package com.lorvora.selfcare_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorvora.selfcare_lite.validation.EmailTextValidator;

public class NoticeActivity extends Activity{

    /**
     * Set only in onCreate, to "en", "si" or "ta" for saved positions 0, 1 and 2, and sent as the
     * "lang" parameter.
     */
    String language;
    /**
     * Email passed in the "email" extra; checkEmail compares the typed email with it to decide
     * whether the change needs confirming.
     */
    String savedEmail;
    String email;
    /**
     * "0" when the submitted email equals the saved one, and "1" after the user confirms a change;
     * it is set just before each send on those paths.
     */
    String isUpdateEmail;
    /**
     * Set to "1" by the submit listener once the email passes the regex; a retry resends whatever
     * these fields currently hold.
     */
    String isRegister;

    /**
     * Retry resends the update using the same field values as the failed request.
     */
    private class NoticeRetryClickListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int which) {
            updateMessageWindow();
            dialog.cancel();
        }
    }

    private class NoticeExitClickListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int which) {
            android.os.Process.killProcess(android.os.Process.myPid());
            ActivityCompat.finishAffinity(NoticeActivity.this);
            System.exit(0);
            dialog.dismiss();
        }
    }

    private class NoticeSkipClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private class NoticeHomeClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(NoticeActivity.this,HomeActivity.class);
            finish();
            startActivity(intent);
        }
    }

    /**
     * Copies the typed text into the activity's email field first, because checkEmail and
     * updateMessageWindow read it from there. Empty input opens a dialog, input failing the regex
     * shows a toast, and valid input sets isRegister and goes on to checkEmail.
     */
    private class EmailSubmitClickListener implements View.OnClickListener{
        EditText text;
        EmailSubmitClickListener(EditText txt){
            text = txt;
        }

        @Override
        public void onClick(View v) {
            NoticeActivity.this.email = text.getText().toString();
            if(email.length()==0){
                NoticeActivity.this.showEmptyEmailDialog();
            }else{
                if(isValidEmail(email)){
                    isRegister ="1";
                    NoticeActivity.this.checkEmail();
                }else{
                    ToastUtil.showStyledToast("Please enter your email in correct format!",getApplicationContext(),0);
                }
            }
        }
    }

    private class NoticeDismissListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Reads the primary number, in-focus number and platform from the session preferences,
     * defaulting each to "", then posts them with the language and the email fields to
     * messagewindowupdate.
     */
    final void updateMessageWindow(){

        SharedPreferences sharedpreferences = NoticeActivity.this.getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
        String primaryNo  = sharedpreferences.getString("primary_no", "");
        String infocusNo  = sharedpreferences.getString("infocus_no", "");
        String platform  = sharedpreferences.getString("platform", "");

        String urlString = getString(R.string.server_address)+"service/firsttime/messagewindowupdate"; // URL to call
        RequestParams params = new RequestParams();
        // set request method
        params.setMethod("POST");
        // set request url
        params.setUrl(urlString);
        // set request parameters


        params.addParam("verification_code", "123456");
        params.addParam("lang", language);
        params.addParam("is_unicode", "0");
        params.addParam("primary_no", primaryNo);
        params.addParam("infocus_no", infocusNo);
        params.addParam("platform", platform);
        params.addParam("is_update_email", isUpdateEmail);
        params.addParam("email", email);
        params.addParam("is_register",isRegister);


        // send request
        new NoticeLoadTask(this).execute(params);

    }

    /**
     * Runs EmailTextValidator.validateOptional and shows its second entry as the toast on failure.
     * Otherwise, an unchanged email is sent straight away with isUpdateEmail "0", and a changed
     * one goes to the confirmation dialog. Any exception is only logged, and then nothing is sent.
     */
    protected void checkEmail(){
        try {
            List<String> isValid = new EmailTextValidator().validateOptional(email);

            if (isValid.get(0) == "false") {

                ToastUtil.showStyledToast(isValid.get(1) + "!", getApplicationContext(), 0);
            } else {

                if (email.equals(savedEmail)) {
                    this.isUpdateEmail = "0";
                    this.updateMessageWindow();
                } else {
                    showEmailConfirmDialog();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Accepting the change marks the email as updated ("1") and sends the request.
     */
    private class NoticeAcceptDialogListener implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int which) {
            isUpdateEmail = "1";
            NoticeActivity.this.updateMessageWindow();
            dialog.cancel();

        }
    }

    private class NoticeDeclineDialogListener implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * The dialog is not cancelable; declining only closes it, so nothing is sent until the user
     * submits again.
     */
    private void showEmailConfirmDialog(){

        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(R.string.activity_customerservice_emailconfirm_heading)
                    .setMessage(R.string.activity_customerservice_emailconfirm_msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.activity_customerservice_emailconfirm_btnpossitive, new com.lorvora.selfcare_lite.NoticeAcceptDialogListener(this))
                    .setNegativeButton(R.string.activity_customerservice_emailconfirm_btnnegative, new NoticeDeclineDialogListener());
            //Creating dialog box
            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null body opens the retry/exit dialog, and an outer false toasts the msg. When both
     * statuses are true, HomeActivity replaces this screen. An outer true with an inner false does
     * nothing visible, and JSON errors are only logged.
     */
    protected void handleUpdateResponse(String responseBody) {

        if(responseBody != null) {
            JSONObject jObject = null;
            try {
                jObject = new JSONObject(responseBody);
                boolean status = jObject.getBoolean("status");
                if (status) {
                    JSONObject data = jObject.getJSONObject("data");
                    boolean innerStatus = data.getBoolean("status");
                    if (innerStatus) {
                        Intent i = new Intent(NoticeActivity.this,HomeActivity.class);
                        finish();
                        startActivity(i);
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(), jObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn, new NoticeRetryClickListener())
                    .setNegativeButton(R.string.error_cancel_btnlbl, new NoticeExitClickListener());
            //Creating dialog box
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Shown when the submit button is pressed with an empty email field; its single button only
     * closes the dialog.
     */
    public void showEmptyEmailDialog(){
        //prepare the alert box
        AlertDialog.Builder alertbox = new AlertDialog.Builder(NoticeActivity.this);
        alertbox.setTitle(R.string.error_popup_header);

        //set the message to display
        alertbox.setMessage(R.string.empty_email);

        //set a positive button and create a listener
        alertbox.setPositiveButton(R.string.error_popup_btnlbl , new NoticeDismissListener());

        //display box
        alertbox.show();

    }

    public boolean isValidEmail(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; the title layout is set afterwards
        // only if the feature was granted.
        boolean customTitleSupported = requestWindowFeature( Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_notice);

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


        // The stored "pos" defaults to 0 (English). Each of the three branches sets the default
        // locale, updates the resource configuration, and points the SERIF font at that script's
        // asset through FontOverrider.
        SharedPreferences preferences = getSharedPreferences("language_prefrence", Context.MODE_PRIVATE);
        int position = preferences.getInt("pos", 0);

        if (position == 0) {

            language="en";
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            FontOverrider.setCustomFont(getApplicationContext(),"SERIF","RonniaReg.otf");

        }
        else if(position==1){

            language="si";
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            FontOverrider.setCustomFont(getApplicationContext(),"SERIF","fm_abhay.otf");

        } else if(position ==2){

            language="ta";
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            FontOverrider.setCustomFont(getApplicationContext(),"SERIF","Bamini.otf");

        }

        Log.i("language",language);

        LinearLayout emailBody = (LinearLayout)findViewById(R.id.emailBody);
        LinearLayout buttonBody = (LinearLayout)findViewById(R.id.buttonBody);
        LinearLayout continueBody = (LinearLayout)findViewById(R.id.continueBody);
        TextView message = (TextView)findViewById(R.id.msgtxt);
        EditText emailTxt = (EditText)findViewById(R.id.email);
        TextView headingTxt = (TextView)findViewById(R.id.heading);
        Button submitBtn = (Button)findViewById(R.id.ok);
        Button skipBtn = (Button)findViewById(R.id.cancel);
        Button continueBtn = (Button)findViewById(R.id.skip);

        // Any exception while filling the views is only logged; the click listeners below are
        // still attached.
        try {

            String heading = getIntent().getStringExtra("heading");
            String messageText = getIntent().getStringExtra("message");
            savedEmail = getIntent().getStringExtra("email");
            boolean showTextbox = getIntent().getBooleanExtra("showTextbox", false);
            boolean showButton = getIntent().getBooleanExtra("showButton", false);

            Typeface sinhala = Typeface.createFromAsset(getAssets(), "fm_abhay.otf");
            Typeface tamil = Typeface.createFromAsset(getAssets(), "Bamini.otf");

            // Only Sinhala and Tamil switch the heading and message typefaces; English keeps the
            // layout's font.
            switch (position) {

                case 1:
                    headingTxt.setTypeface(sinhala);
                    message.setTypeface(sinhala);

                    break;
                case 2:

                    headingTxt.setTypeface(tamil);
                    message.setTypeface(tamil);
                    break;
            }

            headingTxt.setText(heading);
            message.setText(messageText);
            emailTxt.setText(savedEmail);
            if (showTextbox) {
                emailBody.setVisibility(View.VISIBLE);
            }
            // Exactly one of the two button groups is made visible here: submit/skip when
            // showButton is true, continue otherwise.
            if (showButton) {
                buttonBody.setVisibility(View.VISIBLE);
            } else {
                continueBody.setVisibility(View.VISIBLE);
            }

        }catch(Exception e){
            e.printStackTrace();
        }

        // Submit starts the email flow, skip uses the package-level listener given this activity,
        // and continue opens HomeActivity.
        submitBtn.setOnClickListener(new EmailSubmitClickListener(emailTxt));
        skipBtn.setOnClickListener(new com.lorvora.selfcare_lite.NoticeSkipClickListener(this));
        continueBtn.setOnClickListener(new NoticeHomeClickListener());

    }
}
