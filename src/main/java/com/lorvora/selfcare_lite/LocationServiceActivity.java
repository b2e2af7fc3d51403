/*
 * Loads a list of service locations in the user's chosen language. onCreate fills the headings,
 * reads the primary number from session preferences and turns the language position stored in
 * "language_prefrence" into a code. postRequest sends the number, the code and a fixed
 * verification code as a POST through a LocationTask built with this activity. showLocations
 * parses a response string with StatusListParser into rows for a LocationAdapter. It shows a toast
 * when nothing parses and a retry-or-cancel dialog when the response is null.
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

import com.lorvora.selfcare_lite.parser.StatusListParser;

import java.util.List;

public class LocationServiceActivity extends BaseSessionActivity{

	
	String primaryNo,language;
	/**
	 * Shared by all instances and refreshed in each onCreate before the request is built.
	 */
	static String serverAddress = "";
	
	
	final void postRequest(String url, String verificationCode, String primaryNo,String lang) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		// lang carries the two-letter code chosen in onCreate.
		params.addParam("lang", lang);
		LocationTask serverTask = new LocationTask(this);
		serverTask.execute(params);
	}

	protected void showLocations(String response) {
		if (response != null) {
			// Only a null result selects the toast; any list, including an empty one, is bound.
			List data = StatusListParser.parse(response);
			if (data != null) {
				
				LocationAdapter adapter = new LocationAdapter(this,
						android.R.layout.simple_list_item_1, R.id.textView1,
						data);
				ListView listview = (ListView) findViewById(R.id.list);
				listview.setAdapter(adapter);
				listview.setOnItemClickListener(new LocationItemClickListener(this));
				
				Log.d("server response", response);
			} else {
				// The list view gets no adapter in this branch, so it stays empty behind the
				// toast.
				Toast.makeText(getApplicationContext(),
						R.string.error_data_not_found, Toast.LENGTH_LONG).show();
			}
		} else {
			// setCancelable(false) forces a choice between retry and cancel.
			AlertDialog.Builder popup = new AlertDialog.Builder(this);
			popup.setTitle(R.string.error_popup_header);
			
			popup.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn,
							new LocationRetryListener(this))
					.setNegativeButton(R.string.error_cancel_btnlbl,
							new LocationCancelListener(this));
			popup.create().show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; its result decides whether the
		// custom title is installed.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_locationservice);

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
		home.setOnClickListener(new HomeClickListener(LocationServiceActivity.this));
		ImageView mainLogo = (ImageView) findViewById(R.id.mainLogo);
		mainLogo.setOnClickListener(new HomeRestartClickListener(LocationServiceActivity.this));

		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);

		heading.setText(R.string.activity_customer_service_heading);
		headingIcon.setImageResource(R.drawable.customer_service);
		
		TextView subHeading = (TextView) findViewById(R.id.subHeading);
		subHeading.setText(R.string.activity_info_service_locaton_heading);
		
		TextView disText = (TextView) findViewById(R.id.district);
		disText.setText(R.string.activity_location_service_heading2);

		SharedPreferences preferences = getSharedPreferences(
				"user_session_data", MODE_PRIVATE);
		primaryNo=preferences.getString("primary_no", null);
		
		TextView infocusNum=(TextView)findViewById(R.id.infocusMobileCommon);
		String  infocus=preferences.getString("infocus_no", null);
		if(infocus!=null){
			infocusNum.setText(infocus);
		}
		// map the stored language position to the server's language code
		int pos;
		// With nothing stored, pos defaults to 0 and the language becomes en.
		pos = getSharedPreferences("language_prefrence", MODE_PRIVATE).getInt(
				"pos", 0);
		language = "";
		if (pos == 0) {
			language = "en";
		} else if (pos == 1) {
			language = "si";
		} else if (pos == 2) {
			language = "ta";
		} else {
			// Any other position also yields en, e.g. pos 3 sends lang=en, so the initial "" above
			// is always overwritten.
			language = "en";
		}
		
		serverAddress=getResources().getString(R.string.server_address);
		// Runs after language and primaryNo are set, since both go into the request.
		postRequest(serverAddress + "service/location/getall", "123456", primaryNo,language);

	}
}
