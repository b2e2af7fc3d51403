/*
 * Shows the balance list for the current infocus number. onCreate builds the shared header and
 * reads the primary number, infocus number and platform from preferences. It picks the prepaid or
 * postpaid subheading and posts to the balance list endpoint through BalanceLoadTask. showBalances
 * handles a null response with a retry dialog, unless the screen is already closing. A rejected
 * parse gives a toast and closes the screen. Otherwise the first parsed item decides between
 * showing the list and closing with that item's title as the message.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.MenuItem;
import com.lorvora.selfcare_lite.parser.BalanceHistoryParser;

import java.util.List;

public class BalanceActivity extends BaseSessionActivity {
	/**
	 * Static, so every instance shares it; onCreate sets it from resources.
	 */
	static String serverAddress = "";
	String primaryNo;
	String infocusNo;

	// API
	// ====================
	// service/balance/list
	// POST
	// infocus_no
	// primary_no
	// verification_code

	void sendBalanceRequest(String url, String verificationCode,
			String primary_no, String infocus_no) {

		// Sends three form fields; null values read from preferences are passed through as they
		// are.
		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(url);
		request.addParam("verification_code", verificationCode);
		request.addParam("infocus_no", infocus_no);
		request.addParam("primary_no", primary_no);

		BalanceLoadTask balanceLoadTask = new BalanceLoadTask(
				BalanceActivity.this);
		balanceLoadTask.execute(new RequestParams[] { request });
	}

	/**
	 * The list is logged only after it has parsed.
	 */
	protected void showBalances(String response) {

		if (response != null) {
			List<MenuItem> si = BalanceHistoryParser.parse(response);
			if (si != null) {

				// The first item serves as a status flag, so a non-null list needs at least one
				// element. When the flag is false, that item's title is the message shown to the
				// user.
				if (si.get(0).isEnabled()) {
					BalanceListAdapter balanceAdapter = new BalanceListAdapter(
							this,
							android.R.layout.simple_list_item_1,
							R.id.textView1, si);
					// The whole list, the first item included, goes to the adapter.
					ListView balanceList = (ListView) findViewById(R.id.list);
					balanceList.setAdapter(balanceAdapter);
				} else {
					// The toast uses the application context, so it outlives the finish call that
					// follows.
					Toast.makeText(getApplicationContext(),
							si.get(0).getTitle(), Toast.LENGTH_LONG).show();
					finish();
				}

				Log.d("server response", response);
			} else {

				Toast.makeText(getApplicationContext(),
						R.string.error_data_not_found, Toast.LENGTH_LONG)
						.show();
				finish();

			}
		} else {

			// A screen already left can no longer show the retry dialog.
			if (isFinishing() || isDestroyed())
				return;
			// The dialog cannot be cancelled, so the user must choose retry or cancel.
			AlertDialog.Builder alert = new AlertDialog.Builder(
					BalanceActivity.this);
			alert.setTitle(R.string.error_popup_header);
			alert.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn,
							new BalanceRetryListener(BalanceActivity.this))
					.setNegativeButton(R.string.error_cancel_btnlbl,
							new BalanceExitListener(BalanceActivity.this));
			alert.create().show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		final boolean customeTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.activity_balance);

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
		// Either number may be null if the session has not stored it; both are sent as they are.
		primaryNo = settings.getString("primary_no", null);
		infocusNo = settings.getString("infocus_no", null);
		// Platform "2" selects the postpaid heading; any other value, or none, selects prepaid.
		String postpaid = settings.getString("platform", null);
		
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
			topTitle.setText(R.string.activity_balance_post_heading);
		} else {
			topTitle.setText(R.string.activity_balance_pre_heading);
		}
		
		editImg.setImageResource(R.drawable.activity);
		

		serverAddress = getResources().getString(R.string.server_address);
		// The path is appended directly, so server_address must end with its own separator.
		sendBalanceRequest(serverAddress + "service/balance/list", "123456",
				primaryNo, infocusNo);

	}

}
