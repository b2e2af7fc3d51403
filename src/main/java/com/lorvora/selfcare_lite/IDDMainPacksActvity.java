/*
 * Fetches IDD package categories from the server and shows them as a list. onCreate sets up the
 * header, reads the primary number from the "user_session_data" preferences and hands it, with a
 * fixed verification code, to postRequest. postRequest packs these into a POST RequestParams and
 * runs an IddMainPacksTask built with this activity. showCatalog takes a response string and then
 * does one of three things: it fills the list through a DataPackAdapter, shows a toast when
 * parsing yields nothing, or asks the user to retry or cancel when the response is null. The
 * static serverAddress is filled in onCreate before the request URL is built.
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

import com.lorvora.selfcare_lite.parser.CategoryListParser;

import java.util.List;

public class IDDMainPacksActvity extends BaseSessionActivity {

	String primaryNo;
	/**
	 * Static, so every instance shares it; each onCreate overwrites it from the server_address
	 * resource.
	 */
	static String serverAddress="";

	
	final void postRequest(String url, String verificationCode, String primaryNo) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		IddMainPacksTask serverTask = new IddMainPacksTask(this);
		serverTask.execute(params);
	}

	protected void showCatalog(String response) {
		if (response != null) {
			// Only a null result from the parser selects the toast branch; any list, even an empty
			// one, is bound to the list view.
			List data = CategoryListParser.parse(response);
			if (data != null) {
				
				DataPackAdapter adapter = new DataPackAdapter(this,
						android.R.layout.simple_list_item_1, R.id.textView1,
						data);
				ListView listview = (ListView) findViewById(R.id.list);
				listview.setAdapter(adapter);
				listview.setOnItemClickListener(new IddMainPacksItemClickListener(this));
				
				Log.d("server response", response);
			} else {
				// No adapter is set in this branch, so the list stays empty behind the toast.
				Toast.makeText(getApplicationContext(),
						R.string.error_data_not_found, Toast.LENGTH_LONG).show();
			}
		} else {
			// A null response gets a dialog that back or an outside touch cannot dismiss, so the
			// user must pick retry or cancel.
			AlertDialog.Builder popup = new AlertDialog.Builder(this);
			popup.setTitle(R.string.error_popup_header);
			
			popup.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn,
							new IddMainPacksRetryListener(this))
					.setNegativeButton(R.string.error_cancel_btnlbl,
							new IddMainPacksCancelListener(this));
			popup.create().show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView or Android throws; its result
		// says whether the custom title layout can be installed.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_data_pack);

		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}
		// When the custom title was not applied the title view can be missing, so the font setup
		// is skipped.
		TextView myTitleText = (TextView) findViewById(R.id.myTitle);
		if (myTitleText != null) {
			myTitleText.setText("My Airtel Lite");
			Typeface customFont = Typeface.createFromAsset(getAssets(),
					"RonniaReg.otf");
			myTitleText.setTypeface(customFont);
		}
		// heading_icon is looked up twice: this reference gets the home click handler, and
		// headingIcon below sets the image on the same view.
		ImageView home=(ImageView)findViewById(R.id.heading_icon);
		home.setOnClickListener(new HomeClickListener(IDDMainPacksActvity.this));
		ImageView mainLogo = (ImageView) findViewById(R.id.mainLogo);
		mainLogo.setOnClickListener(new HomeRestartClickListener(IDDMainPacksActvity.this));

		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);

		heading.setText(R.string.activity_idd_pack_heading);
		headingIcon.setImageResource(R.drawable.idd_plans);

		serverAddress=getResources().getString(R.string.server_address);
		
		SharedPreferences preferences = getSharedPreferences(
				"user_session_data", MODE_PRIVATE);
		// Stays null when no session number is stored, and is passed into the request as it is.
		primaryNo=preferences.getString("primary_no", null);
		preferences.getString("platform", null);
		TextView infocusNum=(TextView)findViewById(R.id.infocusMobileCommon);
		String  infocus=preferences.getString("infocus_no", null);
		if(infocus!=null){
			infocusNum.setText(infocus);
		}
		// Runs last so that serverAddress and primaryNo are already assigned.
		postRequest(serverAddress + "service/iddpackage/catmain", "123456", primaryNo);
	}

}
