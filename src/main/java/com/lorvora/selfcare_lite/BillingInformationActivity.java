/*
 * Shows billing information for the current infocus number. onCreate builds the shared header and
 * reads the numbers, platform and is_cocp flag from preferences. It posts them to the billing
 * endpoint through BillingInfoLoadTask. showBillingInfo maps the parsed Banner onto six text rows
 * on success. A false visibility flag shows an inline error and stays open. A rejected parse
 * toasts and closes. A null response leads to a retry dialog.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.Banner;
import com.lorvora.selfcare_lite.parser.CreditInfoParser;

public class BillingInformationActivity extends BaseSessionActivity {
	static String serverAddress = "";
	/**
	 * isCocp is read once in onCreate. It is both sent to the server and used to decide whether
	 * the credit limit row is shown.
	 */
	String primaryNo, isCocp;
	String infocusNo;
	

	void sendBillingRequest(String url, String verificationCode,
			String primary_no, String infocus_no, String is_cocp) {

		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(url);
		request.addParam("verification_code", verificationCode);
		request.addParam("infocus_no", infocus_no);
		request.addParam("primary_no", primary_no);
		// is_cocp is passed as null when the preference is missing.
		request.addParam("is_cocp", is_cocp);
		

		BillingInfoLoadTask billingLoadTask = new BillingInfoLoadTask(BillingInformationActivity.this);
		billingLoadTask.execute(new RequestParams[] { request });
	}

	/**
	 * Fetches the main content and error views before branching, because every outcome hides or
	 * shows one of them.
	 */
	protected void showBillingInfo(String response) {
		
		LinearLayout layout = (LinearLayout) BillingInformationActivity.this.findViewById(R.id.mainContent);
		TextView error = (TextView) BillingInformationActivity.this.findViewById(R.id.errormsg);
		
		if (response != null) {
			Banner si = CreditInfoParser.parse(response);
			if (si != null) {
				
				// isVisible acts as the success flag of the parsed result.
				if (si.isVisible()) {
					
					// isCocp comes from preferences; a missing value keeps the credit limit row.
					if ("1".equalsIgnoreCase(isCocp)) {
						LinearLayout creditLimit = (LinearLayout) BillingInformationActivity.this.findViewById(R.id.creditLimit);
						creditLimit.setVisibility(View.GONE);
						}
					
					TextView info1 = (TextView) BillingInformationActivity.this.findViewById(R.id.info1);
					TextView info2 = (TextView) BillingInformationActivity.this.findViewById(R.id.info2);
					TextView info3 = (TextView) BillingInformationActivity.this.findViewById(R.id.info3);
					TextView info4 = (TextView) BillingInformationActivity.this.findViewById(R.id.info4);
					TextView info5 = (TextView) BillingInformationActivity.this.findViewById(R.id.info5);
					TextView info6 = (TextView) BillingInformationActivity.this.findViewById(R.id.info6);
					
					// The six rows come from six Banner getters. Only info2 can be hidden, when
					// getAltText is null. info2 and info6 get a "Rs. " prefix, so an alt text of
					// "1500" shows "Rs. 1500".
					info1.setText(si.getLinkUrl());
					
					if (si.getAltText() != null) 
						info2.setText("Rs. "+si.getAltText());
					else
						info2.setVisibility(View.GONE);
					
					info3.setText(si.getCaption());
					info4.setText(si.getStartDate());
					info5.setText(si.getEndDate());
					info6.setText("Rs. "+si.getPosition());
					
				} else {
					// The failure branch keeps the screen open. It replaces the content with the
					// error text and toasts the server-supplied getImageUrl value.
					error.setVisibility(View.VISIBLE);
					layout.setVisibility(View.GONE);
					error.setText(R.string.error_billing_info_not_found);
					Toast.makeText(getApplicationContext(), si.getImageUrl(),
							Toast.LENGTH_LONG).show();
				}
				
				Log.d("server response", response);
			} else {
				// Unlike the failure branch above, a rejected parse uses a fixed English message
				// and closes the screen.
				layout.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(),
						"Billing information not found", Toast.LENGTH_LONG)
						.show();
				finish();

			}
		} else {
			// Hides the content first, so it stays hidden even when the method returns early
			// below.
			layout.setVisibility(View.GONE);
			// A screen already left can no longer show the retry dialog.
			if (isFinishing() || isDestroyed())
				return;
			AlertDialog.Builder alert = new AlertDialog.Builder(
					BillingInformationActivity.this);
			alert.setTitle(R.string.error_popup_header);
			// The dialog cannot be cancelled, so the user must pick retry or cancel.
			alert.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn,
							new BillingRetryListener(
									BillingInformationActivity.this))
					.setNegativeButton(R.string.error_cancel_btnlbl,
							new BillingCancelListener(
									BillingInformationActivity.this));
			alert.create().show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		final boolean customeTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_billinginginfo);
		
		
		
		if (customeTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}

		TextView title = (TextView) findViewById(R.id.myTitle);
		if (title != null) {
			title.setText("My Airtel Lite");
			Typeface typeFace = Typeface.createFromAsset(getAssets(),
					"RonniaReg.otf");
			title.setTypeface(typeFace);
		}

		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
		headingIcon.setOnClickListener(new HomeClickListener(this));

		ImageView mainLogoImage = (ImageView) findViewById(R.id.mainLogo);
		mainLogoImage.setOnClickListener(new HomeRestartClickListener(this));

		SharedPreferences settings = getSharedPreferences("user_session_data",
				MODE_PRIVATE);
		primaryNo = settings.getString("primary_no", null);
		infocusNo = settings.getString("infocus_no", null);
		// Both branches below set the same heading; a missing platform takes the second one.
		String postpaid = settings.getString("platform", null);
		// Stays null when no is_cocp value has been saved; that keeps the credit limit row
		// visible.
		isCocp = settings.getString("is_cocp", null);

		TextView infocusMobileCommon = (TextView) findViewById(R.id.infocusMobileCommon);
		if (infocusNo != null) {
			infocusMobileCommon.setText(infocusNo);
		}
		
		TextView topHeading = (TextView) findViewById(R.id.heading);
		TextView topTitle = (TextView) findViewById(R.id.subHeading);
		// This is the same view as headingIcon, so the home-click icon also shows the activity
		// image.
		ImageView editImg = (ImageView)findViewById(R.id.heading_icon);
		
		topHeading.setText(R.string.activity_myactivity_heading);
		if ("2".equals(postpaid)) {
			topTitle.setText(R.string.activity_billingifo_heading);
		} else {
			topTitle.setText(R.string.activity_billingifo_heading);
		}
		
		editImg.setImageResource(R.drawable.activity);
		

		serverAddress = getResources().getString(R.string.server_address);
		// The path is appended directly to server_address, so that resource must end with its own
		// separator.
		sendBillingRequest(serverAddress+"service/billing/getBillingInformation", "123456", primaryNo, infocusNo, isCocp);

	}

}
