/*
 * Lets the user email customer service using a subject list from the server, and place direct
 * calls to two fixed numbers. onCreate reads the language and session preferences, requests the
 * subject list, and wires the send and call buttons. handleSubjectsResponse stores the parsed
 * subjects and binds a spinner adapter built from this activity. submitEmail posts the email
 * fields held on the activity in one request, and handleEmailResponse shows the reply and rebuilds
 * the spinner. A null response from either request opens a retry dialog that Back cannot dismiss.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.Attachment;
import com.lorvora.selfcare_lite.parser.MessageParser;
import com.lorvora.selfcare_lite.parser.SubjectListParser;

import java.util.List;

public class CustomerServiceActivity extends BaseSessionActivity {
	String primaryNo;
	static String serverAddress = "";
	String email = null;
	String copyEmail = null;
	String subject = null;
	String message = null;
	String isMailUpdate = "1";
	EditText bodyInput ;
	Spinner subjectSpinner;
	/**
	 * Filled by handleSubjectsResponse just before the spinner adapter is created; the adapter is
	 * handed the activity, not this list.
	 */
	List subjects;
	/**
	 * Used for the styled toast in handleEmailResponse; it is the activity itself, not the
	 * application context.
	 */
	final Context context = this;
	String subjectId;
	/**
	 * Starts empty and stays empty when the saved position is outside 0 to 2, because the mapping
	 * in onCreate has no fallback branch. That value is then sent as lang with each email.
	 */
	String lang="";
	int languagePos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customtitle = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_customer_service);
		if (customtitle) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
		}
		TextView titleView = (TextView) this.findViewById(R.id.myTitle);
		if (null != titleView) {
			titleView.setText("Mobile Selfcare");
			titleView.setTypeface(Typeface.createFromAsset(this.getAssets(),"RonniaReg.otf"));
		}
		ImageView headImg = (ImageView) findViewById(R.id.heading_icon);
		headImg.setOnClickListener(new HomeClickListener(this));
		ImageView logo = (ImageView)findViewById(R.id.mainLogo);
		logo.setOnClickListener(new HomeRestartClickListener(this));
		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_customer_service_heading);
		headingIcon.setImageResource(R.drawable.customer_service);
		subjectSpinner = (Spinner) findViewById(R.id.spinSubject);
		bodyInput = (EditText)findViewById(R.id.body);
		
		serverAddress = getResources().getString(R.string.server_address);
		SharedPreferences languagePrefs = getSharedPreferences("language_prefrence", Context.MODE_PRIVATE);
	     languagePos = languagePrefs.getInt("pos", 0);
	    if(languagePos == 0){
	    	 lang = "en";
	    }
	    else if(languagePos == 1){
	    	lang = "si";
	    }
	    else if(languagePos == 2){
	    	lang ="ta";
		    }
		SharedPreferences sharedPref = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
		primaryNo = sharedPref.getString("primary_no", null);
		TextView infocusMobileCommon = (TextView)findViewById(R.id.infocusMobileCommon);
		String infocusNo = sharedPref.getString("infocus_no", null);
		if(infocusNo != null)
			infocusMobileCommon.setText(infocusNo);
		
		String suffix = "service/email/email-subjects";
		String verification_code = "123456";
		this.requestEmailSubjects(serverAddress+suffix,verification_code,primaryNo);
		Button sendEmail = (Button) findViewById(R.id.sendEmail);
		// The send listener receives the session preferences as well as the activity.
		sendEmail.setOnClickListener(new EmailSendClickListener(this,sharedPref));
		Button cscallBt = (Button) findViewById(R.id.cscall);
		cscallBt.setOnClickListener(new CallCustomerCareListener(this));
		Button devicecallBt = (Button) findViewById(R.id.deviceSupportCall);
		devicecallBt.setOnClickListener(new CallDeviceSupportListener(this));
	
	
	}

	
	/**
	 * Posts only the verification code and the primary number, executed on a new
	 * CustomerServiceRequestTask.
	 */
	final void requestEmailSubjects(String url,String verificationCode,
			String primaryNo) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		new CustomerServiceRequestTask(this).execute(params);
	}
	
	/**
	 * Every argument, plus lang from onCreate, goes into one POST. Values still null, such as an
	 * email that was never assigned, are handed to addParam as they are.
	 */
	final void sendEmail(String url,String verificationCode,String primaryNo,String email,
			String subject,String message,String subId,String isMailUpdate) {
		
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		params.addParam("email", email);
		params.addParam("subject", subject);
		params.addParam("message", message);
		params.addParam("subjectId", subId);
		params.addParam("is_mail_update",isMailUpdate);
		params.addParam("lang", lang);
		
		new CustomerServiceTask(this).execute(params);
	}
	
	
	
	/**
	 * A null parser result leaves the spinner untouched and shows no message. Only a null response
	 * opens the retry dialog.
	 */
	protected void handleSubjectsResponse(String response) {
		if(response!=null)
		{
			subjects = SubjectListParser.parse(response);
			if(subjects!=null)
			{
				SubjectSpinnerAdapter subjectAdapter = new SubjectSpinnerAdapter(this,this);
	        	subjectSpinner.setAdapter(subjectAdapter);
			}
			
			
		}
		else
		{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn,
                            new EmailSubjectsListener(this))
                    .setNegativeButton(R.string.error_cancel_btnlbl,
                            new CloseAppListener(this));
            AlertDialog alert = builder.create();
            alert.show();
		}
	
		
	}


	/**
	 * A non-null parsed reply resets the spinner with a fresh adapter and shows the text held in
	 * the reply's file name field as a styled toast. A null parse shows the email-sending error.
	 */
	protected void handleEmailResponse(String response) {
		if(response!=null)
		{
			Attachment reply = MessageParser.parse(response);
			if(reply!=null)
			{
				SubjectSpinnerAdapter msgAdapter = new SubjectSpinnerAdapter(this,this);
		        subjectSpinner.setAdapter(msgAdapter);
		        ToastUtil.showStyledToast(reply.getFileName(), context,languagePos);
                //Print output on debugger
                Log.d("server response",response);
			}
			else {
				Toast.makeText(getApplicationContext(), R.string.error_email_sending, Toast.LENGTH_LONG).show();
			}
		}
		else
		{
            // Same non-cancelable dialog as for the subject request, but with its own retry and
            // exit listeners.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn,
                            new SendMailListener(this))
                    .setNegativeButton(R.string.error_cancel_btnlbl,
                            new ExitAppListener(this));
            AlertDialog alert = builder.create();
            alert.show();
		}
	}
	
	/**
	 * Sends the fields as they stand; nothing here checks that email, subject or message were
	 * filled in.
	 */
	final void submitEmail() {
		String suffix = "service/customerservice/sendmail";
		String verification_code = "123456";
		this.sendEmail(serverAddress+suffix,verification_code,primaryNo,email,subject,message,subjectId,isMailUpdate);
	}
	
	/**
	 * Request codes 100 and 101 each lead to a direct call to their own number once the permission
	 * is granted. CALL_PHONE is checked again before ACTION_CALL, since starting that intent
	 * requires the permission to be held. Any other code goes to the superclass.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
	    switch (requestCode) {
	        case 100: {
	            //If request is cancelled, the result arrays are empty.
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                int permissionCheck = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
	                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
	                    Intent intent = new Intent(Intent.ACTION_CALL);
	                    intent.setData(Uri.parse("tel:1000"));
	                    startActivity(intent);
	                }
	            } else {
	            	// Denial or cancellation only shows why the permission is needed; the call is
	            	// not attempted again.
	            	ToastUtil.showStyledToast("This app requires call phone permission to complete the action ", this,0);
	            }
	        }
	        break;
	        case 101: {
	            //If request is cancelled, the result arrays are empty.
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                int permissionCheck = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
	                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
	                    Intent intent = new Intent(Intent.ACTION_CALL);
	                    intent.setData(Uri.parse("tel:2000"));
	                    startActivity(intent);
	                }
	            } else {
	            	ToastUtil.showStyledToast("This app requires call phone permission to complete the action ", this,0);
	            }
	        }
	        break;
	        default:
	            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    }
	}
}
