/*
 * Lists the IDD products inside the one category chosen on the previous screen. onCreate reads the
 * category id and name from the launching intent, then the primary number from session preferences
 * and the server address. postRequest sends these as a POST, with a fixed verification code,
 * through a PacksTask built with this activity. showProducts parses a response string with
 * OfferListParser and binds the rows to a SubPackAdapter. When parsing yields nothing the screen
 * closes, and when the response is null it offers retry or cancel.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.parser.OfferListParser;

import java.util.List;

public class IDDPacksActivity extends BaseSessionActivity {

	
	/**
	 * packId and catName start as "0" and "", but onCreate replaces both with intent extras, which
	 * are null when the intent lacks them.
	 */
	String primaryNo,packId = "0",catName = "";
	static String serverAddress = "";
	
	
	final void postRequest(String url, String verificationCode, String primaryNo,
			String catid) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		// The category id travels under the key catId; onCreate passes packId into it.
		params.addParam("catId", catid);
		PacksTask serverTask = new PacksTask(this);
		serverTask.execute(params);
	}

	protected void showProducts(String response) {
		if (response != null) {
			List data = OfferListParser.parse(response);
			// Only a null list counts as no data; an empty list still gets an adapter.
			if (data != null) {
				
				SubPackAdapter adapter = new SubPackAdapter(this,
						android.R.layout.simple_list_item_1, R.id.textView1,
						data);
				ListView listview = (ListView) findViewById(R.id.list);
				listview.setAdapter(adapter);
				listview.setOnItemClickListener(new IddPacksItemClickListener(this));
				
				Log.d("server response", response);
			} else {
				Toast.makeText(getApplicationContext(),
						R.string.error_data_not_found, Toast.LENGTH_LONG).show();
				// Unlike the category screen, this screen closes itself after the toast when no
				// product list can be parsed.
				finish();
			}
		} else {
			// A null response gets a dialog the user cannot dismiss without choosing retry or
			// cancel.
			AlertDialog.Builder popup = new AlertDialog.Builder(this);
			popup.setTitle(R.string.error_popup_header);
			
			popup.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn,
							new PacksRetryListener(this))
					.setNegativeButton(R.string.error_cancel_btnlbl,
							new PacksCancelListener(this));
			popup.create().show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; the returned flag decides whether the custom title
		// layout is installed.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_subdata_pack);

		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}
		TextView myTitleText = (TextView) findViewById(R.id.myTitle);
		if (myTitleText != null) {
			myTitleText.setText("My Airtel Lite");
			Typeface customFont = Typeface.createFromAsset(getAssets(),
					"RonniaReg.otf");
			myTitleText.setTypeface(customFont);
		}
		ImageView home=(ImageView)findViewById(R.id.heading_icon);
		home.setOnClickListener(new HomeClickListener(IDDPacksActivity.this));
		ImageView mainLogo = (ImageView) findViewById(R.id.mainLogo);
		mainLogo.setOnClickListener(new HomeRestartClickListener(IDDPacksActivity.this));

		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);

		heading.setText(R.string.activity_idd_pack_heading);
		headingIcon.setImageResource(R.drawable.idd_plans);

		Intent intent =getIntent();
		// pack_id is the category id sent to the server; cat_name only labels the sub-heading.
		packId=intent.getStringExtra("pack_id");
		catName=intent.getStringExtra("cat_name");
		
		TextView subHeading = (TextView) findViewById(R.id.subHeading);
		subHeading.setText(catName);
		
		SharedPreferences preferences = getSharedPreferences(
				"user_session_data", MODE_PRIVATE);
		primaryNo = preferences.getString("primary_no", null);
		
		
		TextView infocusNum = (TextView) findViewById(R.id.infocusMobileCommon);
		String infocus = preferences.getString("infocus_no", null);
		if (infocus != null) {
			infocusNum.setText(infocus);
		}

		serverAddress = getResources().getString(R.string.server_address);

		// Placed after serverAddress, primaryNo and packId are all assigned, since each one goes
		// into the request.
		postRequest(serverAddress + "service/iddpackage/products",
				"123456", primaryNo, packId);
	}

}
