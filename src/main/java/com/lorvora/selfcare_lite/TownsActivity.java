/*
 * Lists the towns of one district so the user can pick one. onCreate sets up the custom title and
 * header and takes the district id and name from the launching Intent. It then reads the session
 * numbers and the stored language position, and calls sendTownsRequest. That method packs five
 * form fields into a POST RequestParams and hands it to a TownsFetchTask that holds this activity.
 * showTowns turns a response string into the list, a not-found toast or a retry dialog, and wires
 * item clicks only when rows exist.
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

import com.lorvora.selfcare_lite.parser.NameListParser;

import java.util.List;

public class TownsActivity extends BaseSessionActivity  {
	String infocusNo;
	String primaryNo;
	String language;
	/**
	 * Starts as "0", but onCreate overwrites it with the "dis_id" extra, which is null when the
	 * launching Intent did not set it.
	 */
	String districtId = "0";
	String districtName = "";
	/**
	 * Static, so every instance shares it; each onCreate reloads it from the server_address
	 * resource.
	 */
	static String serverAddress = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// the content is set; the result decides whether the custom title layout is installed
		// below.
		final boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_town);
        if ( customTitleSupported ) {
    	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
    	}
        TextView myTitleText = (TextView) findViewById(R.id.myTitle);
	    if ( myTitleText != null ) {
	    	myTitleText.setText("My Carrier Lite");
	    	myTitleText.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
	    }
	    
	    ImageView image = (ImageView) findViewById(R.id.heading_icon);
	    image.setOnClickListener(new HomeClickListener(TownsActivity.this));
	    image = (ImageView) findViewById(R.id.mainLogo);
	    image.setOnClickListener(new HomeRestartClickListener(TownsActivity.this));
        TextView heading = (TextView) findViewById(R.id.heading);
	    ImageView headingImage = (ImageView) findViewById(R.id.heading_icon);
	    heading.setText(R.string.activity_customer_service_heading);
	    headingImage.setImageResource(R.drawable.customer_service);
	    
	    TextView subHeading = (TextView) findViewById(R.id.subHeading);
	    TextView dist = (TextView) findViewById(R.id.district);
	    subHeading.setText(R.string.activity_info_service_locaton_heading);
	    
	    Intent intent = getIntent();
	    districtId = intent.getStringExtra("dis_id");
	    districtName = intent.getStringExtra("dis_name");
	    dist.setText(districtName);
	    subHeading.setText(R.string.activity_info_service_locaton_heading);

		SharedPreferences sharedPrefs = getSharedPreferences("user_session_data", MODE_PRIVATE);
		primaryNo = sharedPrefs.getString("primary_no", null);
		TextView infocusText = (TextView) findViewById(R.id.infocusMobileCommon);
	    infocusNo = sharedPrefs.getString("infocus_no", null);
	    if (infocusNo != null)
	    	infocusText.setText(infocusNo);
	    
	    SharedPreferences languagePrefImp = getSharedPreferences("language_prefrence", MODE_PRIVATE);
	    // Falls back to 0 when no position has been stored, so a fresh install sends "en".
	    int languagePos = languagePrefImp.getInt("pos", 0);
	    
	    language = "";
	    // Maps the stored position to a language code: 0 gives "en", 1 "si", 2 "ta", and any other
	    // value, such as 5, also falls back to "en".
	    if ( languagePos == 0 ) {
	    	language = "en";
	    } else if ( languagePos == 1) {
	    	language ="si";
	    } else if ( languagePos == 2) {
	    	language ="ta";
	    } else {
	    	language ="en";
	    }
	    
	    serverAddress = getResources().getString(R.string.server_address);
	    // Joined by plain concatenation, so the server_address resource has to end with a path
	    // separator for the endpoint to form correctly.
	    String url = serverAddress + "service/location/gettowns";
	    sendTownsRequest(url, "123456", primaryNo, infocusNo, language, districtId);
	}

	final void sendTownsRequest(String url, String verification_code, String primary, String infocus, String lang, String dis_id) {

		RequestParams requestParams = new RequestParams();
		requestParams.setMethod("POST");
		requestParams.setUrl(url);
		requestParams.addParam("verification_code", verification_code);
		requestParams.addParam("primary_no", primary);
		requestParams.addParam("infocus_no", infocus);
		requestParams.addParam("lang", lang);
		requestParams.addParam("dist_id", dis_id);

		TownsFetchTask task = new TownsFetchTask(this);
		task.execute(requestParams);
	}
	
	protected void showTowns(String response) {

		if (response != null) {
			
			// A null result from the parser is the only case treated as no data; the toast below
			// then leaves the list empty.
			List nameList = NameListParser.parse(response);
			
			if (nameList != null) {
				LocationListAdapter adapter = new LocationListAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, nameList);
		        ListView lv = (ListView) findViewById(R.id.list);
		        lv.setAdapter(adapter);
		        // Item clicks are handled only after a successful parse, so a failed load leaves a
		        // list with no click handler.
		        lv.setOnItemClickListener(new TownItemClickListener(TownsActivity.this));
				Log.d("server response", response);
			} else {
				Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG).show();
			}
		} else {
			
			AlertDialog.Builder dialog = new AlertDialog.Builder(TownsActivity.this);
	    	dialog.setTitle(R.string.error_popup_header);
		    // Not cancelable, so the user must choose retry or cancel; each button gets its own
		    // listener built around this activity.
		    dialog.setMessage(R.string.error_network_failure_trypopup).setCancelable(false).setPositiveButton(R.string.error_retry_btn, new TownsLocationRefreshListener(TownsActivity.this)).setNegativeButton(R.string.error_cancel_btnlbl, new TownsExitDialogListener(TownsActivity.this));
		    AlertDialog alert = dialog.create();				 
			alert.show();
			
		}
		
	}
}
