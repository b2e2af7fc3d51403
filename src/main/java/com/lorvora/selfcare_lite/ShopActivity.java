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

import com.lorvora.selfcare_lite.parser.PlaceListParser;

import java.util.List;

/**
 * Lists carrier shops for the town and shop type passed in the launching intent; the display names
 * also come from the intent.
 */
public class ShopActivity extends BaseSessionActivity {

	String shopType;
	String primaryNo = "";
	String townId;
	String languageCode = "";

	// Server REST API addresses
	static String serverAddress = "";

	String districtName;
	String prefixName;
	String name;
	String postfixName;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_shop);
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.my_title);
		}

		TextView title = (TextView) findViewById(R.id.myTitle);
		Typeface font;
		if (title != null) {
			title.setText("My Carrier Lite");
			font = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
			title.setTypeface(font);
		}

		// Attach a listener to "heading icon" which will call finish()
		// Which will exit current activity
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
		headingIcon.setOnClickListener(new HomeClickListener(this));

		// Attach a listener to main logo which will restart application
		ImageView mainLogo = (ImageView) findViewById(R.id.mainLogo);
		mainLogo.setOnClickListener(new HomeRestartClickListener(this));

		// Assign heading text and change heading icon dynamically
		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon1 = (ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_customer_service_heading);
		headingIcon1.setImageResource(R.drawable.customer_service);

		// Retrieve stipulated intent sent by previous activity
		Intent intent = getIntent();
		// The extras are not null-checked; a missing "pre" or "post" makes the equals calls below
		// throw.
		shopType = intent.getStringExtra("type");
		townId = intent.getStringExtra("town_id");
		districtName = intent.getStringExtra("disc_name");
		prefixName = intent.getStringExtra("pre");
		name = intent.getStringExtra("name");
		postfixName = intent.getStringExtra("post");

		// Display district and other names that belongs to selected shop
		TextView district = (TextView) findViewById(R.id.district);
		TextView prefix = (TextView) findViewById(R.id.preName);
		TextView nameView = (TextView) findViewById(R.id.name);
		TextView postfix = (TextView) findViewById(R.id.postName);
		district.setText(districtName);
		nameView.setText(name);
		// A prefix or postfix equal to the literal text "null" means absent, and that label is
		// left unchanged.
		if (!prefixName.equals("null")) {
			prefix.setText(prefixName);
		}
		if (!postfixName.equals("null")) {
			postfix.setText(postfixName);
		}

		// Retrieve phone number from saved session information if any available
		SharedPreferences userSessionPrefs = getSharedPreferences(
				"user_session_data", Context.MODE_PRIVATE);
		primaryNo = userSessionPrefs.getString("primary_no",
				null);

		// When a valid phone number exists in saved session preference,
		// make infocus number button visible
		TextView tvInfoc = (TextView) findViewById(R.id.infocusMobileCommon);
		String infoc_no = userSessionPrefs
				.getString("infocus_no", null);
		if (infoc_no != null) {
			tvInfoc.setText(infoc_no);
		}

		// Find language preference of the user
		SharedPreferences langPrefs = getSharedPreferences(
				"language_prefrence", Context.MODE_PRIVATE);
		int languageIndex = langPrefs.getInt("pos", 0);
		// An index outside 0 to 2 falls back to "en".
		if (languageIndex == 0) {
			languageCode = "en";
		} else if (languageIndex == 1) {
			languageCode = "si";
		} else if (languageIndex == 2) {
			languageCode = "ta";
		} else {
			languageCode = "en";
		}

		// Find server DNS address and store it into pre-defined static String
		serverAddress = getResources().getString(R.string.server_address);

		// Request shop listings for the selected town and type
		requestShops(serverAddress + "service/carriershoptypes/getdata",
				"123456");
	}

	/***
	 * Send REST API request to server requesting shop information
	 * 
	 * */
	final void requestShops(String url, String verificationCode) {
		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(url);
		request.addParam("verification_code", verificationCode);
		request.addParam("town_id", townId);
		request.addParam("type", shopType);
		request.addParam("primary_no", primaryNo);
		request.addParam("lang", languageCode);
		ShopTask task = new ShopTask(this);
		task.execute(new RequestParams[] { request });
	}

	/***
	 * Display server response to user by parsing XML into a list
	 * 
	 * @param result
	 */
	protected void handleShopsResponse(String result) {

		// Check if a valid response has been received from server
		if (result != null) {

			// Parse XML response from server
			List places = PlaceListParser.parse(result);

			// A response that cannot be parsed closes the screen after the toast, whereas a null
			// response offers a retry.
			if (places != null) {

				// Assign fetched data to a custom adapter which will display
				// data in a compound list.
				ShopListAdapter adapter = new ShopListAdapter(this,
						android.R.layout.simple_list_item_1, R.id.textView1,
						places);
				ListView listView = (ListView) findViewById(R.id.list);
				listView.setAdapter(adapter);

			} else {
				// Display error message to the user
				Toast.makeText(getApplicationContext(),
						R.string.error_network_failure, Toast.LENGTH_LONG)
						.show();
				this.finish();
			}
		} else {

			// Display error message with retry and cancel buttons
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder
					.setTitle(R.string.error_popup_header)
					.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn,
							new ShopInfoListener(this))
					.setNegativeButton(R.string.error_cancel_btnlbl,
							new ShopExitListener(this));
			alertDialogBuilder.create().show();
		}
	}

}
