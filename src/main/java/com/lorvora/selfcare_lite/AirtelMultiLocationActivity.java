/*
 * Loads the list of store types for one district and shows it as a clickable list. onCreate builds
 * the shared header and reads the district id and name from the launching Intent. It reads the
 * user's numbers and language position from preferences, maps that position to a language code and
 * posts everything to the gettypes endpoint through AirtelShopTypesLoadTask. showLocations turns a
 * response string into one of three screens: the list, a toast followed by closing, or a retry
 * dialog.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.parser.PlanListParser;

import java.util.List;

public class AirtelMultiLocationActivity extends BaseSessionActivity {

	/**
	 * Static, so every instance shares it; onCreate reloads it from resources each time.
	 */
	static String serverAddress = "";
	String primaryNo = "";
	String disName = "";
	/**
	 * The "0" default is replaced in onCreate by getStringExtra, which yields null when the extra
	 * is absent.
	 */
	String disId = "0";
	/**
	 * Holds one of "en", "si" or "ta" once onCreate has run.
	 */
	String language = "";

	// API
	// ====================
	// service/airtelshoptypes/gettypes
	// POST
	// town_id
	// primary_no
	// verification_code
	// lang

	void postRequest(String url, String verificationCode, String primary_no,
			String town_id, String lang) {

		// Sends four form fields whose keys match the API note above; a null argument is passed
		// through as it is.
		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(url);
		request.addParam("verification_code", verificationCode);
		request.addParam("town_id", town_id);
		request.addParam("primary_no", primary_no);
		request.addParam("lang", lang);

		// Builds a new task object for each request, retries included.
		AirtelShopTypesLoadTask airtelShopTypesLoadTask = new AirtelShopTypesLoadTask(
				AirtelMultiLocationActivity.this);
		airtelShopTypesLoadTask.execute(new RequestParams[] { request });
	}

	/**
	 * A null response means the network call failed and leads to the retry dialog. A response the
	 * parser rejects leads to a toast and then closes the screen. Otherwise the parsed list is
	 * shown.
	 */
	protected void showLocations(String response) {

		if (response != null) {
			List storeTypes = PlanListParser.parse(response);
			
			if (storeTypes != null) {

				StoreTypeAdapter listAdapter = new StoreTypeAdapter(this,
						android.R.layout.simple_list_item_1, R.id.textView1, storeTypes);

				ListView listview = (ListView) findViewById(R.id.list);
				listview.setAdapter(listAdapter);
				// The click listener gets the same list the adapter shows, so a clicked position
				// maps to the same store type.
				listview.setOnItemClickListener(new StoreTypeClickListener(
						AirtelMultiLocationActivity.this, storeTypes));
			} else {

				Toast.makeText(getApplicationContext(),
						R.string.error_network_failure, Toast.LENGTH_LONG)
						.show();
				
				// The toast uses the application context, so it stays visible after this screen
				// closes.
				finish();

			}
		} else {
			// The dialog cannot be cancelled, so the user must pick retry or cancel.
			AlertDialog.Builder alert = new AlertDialog.Builder(
					AirtelMultiLocationActivity.this);
			alert.setTitle(R.string.error_popup_header);
			alert.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn,
							new AirtelShopTypesClickListener(
									AirtelMultiLocationActivity.this))
					.setNegativeButton(R.string.error_cancel_btnlbl,
							new ExitDialogClickListener(
									AirtelMultiLocationActivity.this));
			alert.create().show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		final boolean customeTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.activity_multilocationinfo);

		if (customeTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}

		// May be null when the custom title layout was not installed.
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
		
		TextView topHeading = (TextView) findViewById(R.id.heading);
		// This is the same view as headingIcon, so the home-click icon also shows the customer
		// service image.
		ImageView editImg = (ImageView)findViewById(R.id.heading_icon);
		
		topHeading.setText(R.string.activity_customer_service_heading);
		editImg.setImageResource(R.drawable.customer_service);

		

		Intent intent = getIntent();
		disId = intent.getStringExtra("dis_id");
		disName = intent.getStringExtra("dis_name");

		TextView districtView = (TextView) findViewById(R.id.district);
		districtView.setText(disName);

		SharedPreferences settings = getSharedPreferences("user_session_data",
				MODE_PRIVATE);
		primaryNo = settings.getString("primary_no", null);
		String infocusNo = settings.getString("infocus_no", null);

		TextView infocusMobileCommon = (TextView) findViewById(R.id.infocusMobileCommon);
		if (infocusNo != null) {
			infocusMobileCommon.setText(infocusNo);
		}
		
		SharedPreferences prefs = getSharedPreferences(
				"language_prefrence", Context.MODE_PRIVATE);
		// A stored position of 1 gives "si". Any value outside 0 to 2 falls back to "en", the same
		// as a missing preference.
		int pos = prefs.getInt("pos", 0);
		
		if (pos == 0) {
			language = "en";
		} else if (pos == 1) {
			language = "si";
		} else if (pos == 2) {
			language = "ta";
		} else {
			language = "en";
		}
	
		
		// The endpoint path is appended directly, so the server_address resource must end with its
		// own separator.
		serverAddress = getResources().getString(
				R.string.server_address);
		// lad location details
		postRequest(serverAddress + "service/airtelshoptypes/gettypes",  "123456",  primaryNo, disId, language);

	}

}
