/*
 * Shows the terms screen during sign-up. Once the user accepts, it registers the user and promotes
 * the pending details to the real session. The accept and decline listeners share one editor for
 * user_session_data. submitRegistration posts the user details, and RegistrationTask runs that
 * request. handleRegistrationResponse then copies the temporary_* values to the permanent session
 * keys, reports a first launch and opens HomeActivity. A null response instead offers retry or
 * exit.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.PaymentDetails;
import com.lorvora.selfcare_lite.parser.HomeFlagParser;

import java.util.Map;

public class TermsAndConitionActivity extends BaseSessionActivity {

	Context context = this;
	String email = "";
	String alternateNo = "";
	SharedPreferences sessionPrefs;
	/**
	 * Static, so it is shared across instances; onCreate fills it from the server_address
	 * resource.
	 */
	static String serverAddress = "";
	Map userDetails;

	/**
	 * Every key except "email" and "alterNo" is cast to String and converted, so each must be
	 * present as a String; a missing key throws NullPointerException. The email and alternate
	 * number fall back to an empty string. The finished POST runs on RegistrationTask.
	 */
	final void submitRegistration(String targetServer, String verificationCode, Map userDetails) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(targetServer);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no",
				((String) (userDetails.get("primary_no"))).toString());
		params.addParam("platform",
				((String) (userDetails.get("platform"))).toString());
		params.addParam("name",
				((String) (userDetails.get("name"))).toString());
		params.addParam("nic",
				((String) (userDetails.get("nic"))).toString());
		params.addParam("email",
				userDetails.get("email") != null ? ((String) (userDetails
						.get("email"))).toString() : "");
		params.addParam("imsi_no",
				((String) (userDetails.get("imsi_no"))).toString());
		params.addParam("address",
				((String) (userDetails.get("address"))).toString());
		params.addParam("is_cocp",
				((String) (userDetails.get("is_cocp"))).toString());
		params.addParam("alter_no",
				userDetails.get("alterNo") != null ? ((String) (userDetails
						.get("alterNo"))).toString() : "");

		RegistrationTask requester = new RegistrationTask(this);
		requester.execute(params);
	}
	
	/**
	 * Sends the stored primary number twice, as mobile_no and primary_no, with device_type "1" and
	 * a fixed verification code. It must run after primary_no has been committed.
	 */
	private void reportFirstTimeLaunch() {
		SharedPreferences preferences = getSharedPreferences(
				"user_session_data", Context.MODE_PRIVATE);
		String primary_no = preferences.getString(
				"primary_no", "");

		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(getResources().getString(R.string.server_address)
				+ "service/firsttime/launch");
		params.addParam("verification_code", "123456");
		params.addParam("mobile_no", primary_no);
		params.addParam("primary_no", primary_no);
		params.addParam("device_type", "1");
		
		TermsLaunchReportTask requester = new TermsLaunchReportTask(this);
		requester.execute(params);
	}

	protected void handleRegistrationResponse(String serverResponse) {
		if (serverResponse != null) {
			// Approved means success; otherwise the message holds the error text.
			PaymentDetails details = HomeFlagParser.parse(serverResponse);
			// A null parse result falls through to the network-failure toast below.
			if (details != null) {
				
				if (details.isApproved()) {
					String home_flag = details.getHomeFlag();
					
					// Only a home flag of "1" completes registration; any other value in an
					// approved response does nothing beyond the debug log.
					if (home_flag.equalsIgnoreCase("1")) {
						
						sessionPrefs = getSharedPreferences(
								"user_session_data",
								Context.MODE_PRIVATE);
						String temp_primary_no = sessionPrefs
								.getString(
										"temporary_primary_no",
										null);
						String temp_platform = sessionPrefs.getString(
								"temporary_platform",
								null);
						String temp_name = sessionPrefs.getString(
								"temporary_name", null);
						String temp_imsi_no = sessionPrefs.getString(
								"temporary_imsi_no", null);
						String temp_address = sessionPrefs.getString(
								"temporary_address", null);
						String temp_email = sessionPrefs.getString(
								"temporary_email", null);
						String temp_nic = sessionPrefs.getString(
								"temporary_nic", null);
						String temp_is_cocp = sessionPrefs.getString(
								"temporary_is_cocp", null);

						// The primary number also becomes the focused number, and the platform and
						// is_cocp values are each written twice, once as current and once as
						// primary. This lets later screens tell the primary number from a
						// switched-to one.
						final SharedPreferences.Editor edit = getSharedPreferences(
								"user_session_data",
								Context.MODE_PRIVATE).edit();

						edit.putString("primary_no",
								temp_primary_no);
						edit.putString("infocus_no",
								temp_primary_no);
						edit.putString("platform",
								temp_platform);
						edit.putString("primary_platform",
								temp_platform);
						edit.putString("name", temp_name);
						edit.putString("address",
								temp_address);
						edit.putString("imsi_no",
								temp_imsi_no);
						edit.putString("email", temp_email);
						edit.putString("nic", temp_nic);
						edit.putString("is_cocp",
								temp_is_cocp);
						edit.putString("primary_is_cocp",
								temp_is_cocp);
						edit.putBoolean("isRegistered",
								true);
						// commit writes synchronously, so reportFirstTimeLaunch can read the new
						// primary_no straight away.
						edit.commit();
						
						reportFirstTimeLaunch();
						
						Intent intent=new Intent();
						intent.setClass(this,
								com.lorvora.selfcare_lite.HomeActivity.class);
						// finish only marks this activity for closing, so the startActivity call
						// that follows still opens HomeActivity.
						finish();
						startActivity(intent);
					}

				} else {
					Toast.makeText(getApplicationContext(),
							details.getMessage(), Toast.LENGTH_LONG)
							.show();
				}

				Log.d("server response", serverResponse);
			} else {
				Toast.makeText(getApplicationContext(),
						R.string.error_network_failure, Toast.LENGTH_LONG)
						.show();
			}
		} else {
			// The dialog cannot be cancelled, so the user must choose retry or exit.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);

			builder.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn, 
							new RetrySignUpListener(this))
					.setNegativeButton(R.string.error_cancel_btnlbl, 
							new ExitTermsListener(this));
			AlertDialog alert = builder.create();
			alert.show();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_terms);

		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}

		TextView myTitleTV = (TextView) findViewById(R.id.myTitle);
		if (myTitleTV != null) {
			myTitleTV.setText("My Carrier Lite");
			Typeface typeface = Typeface.createFromAsset(getAssets(),
					"RonniaReg.otf");
			myTitleTV.setTypeface(typeface);
		}
		
		// header task
		TextView headingView = (TextView) findViewById(R.id.heading);
		ImageView img = (ImageView) findViewById(R.id.heading_icon);

		headingView
				.setText(getString(R.string.activity_termsandcondition_heading));
		img.setImageResource(R.drawable.terms);
		
		Intent intent = getIntent();
		// Extras are read with the keys "email" and "alterate_no"; a missing extra leaves the
		// field null.
		this.email = intent.getStringExtra("email");
		this.alternateNo = intent.getStringExtra("alterate_no");
		serverAddress = getResources().getString(
				R.string.server_address);
		// One uncommitted editor is shared by the accept and decline listeners, so whichever one
		// runs decides what is written.
		final SharedPreferences.Editor edit = getSharedPreferences(
				"user_session_data", Context.MODE_PRIVATE)
				.edit();

		Button acceptBtn = (Button) findViewById(R.id.btn_accept);
		acceptBtn.setOnClickListener(new AcceptTermsListener(this, edit));

		Button declineBtn = (Button) findViewById(R.id.btnDecline);
		declineBtn.setOnClickListener(new DeclineTermsListener(this, edit));
	}
}
