/*
 * Lists the value-added products in one category. onCreate reads the category id and name from the
 * launching Intent, shows the name as the sub-heading and reads the primary number from the
 * session preferences. It then calls sendProductsRequest, which posts three form fields through a
 * VasFetchTask that holds this activity. showProducts parses a response string with VasListParser
 * into list rows whose clicks go to VasItemClickListener, or else shows a not-found toast or a
 * retry dialog.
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

import com.lorvora.selfcare_lite.parser.VasListParser;

import java.util.List;

public class VasActivity extends BaseSessionActivity {
	String primaryNo;
	String vasUrl;
	/**
	 * These "0" defaults are replaced in onCreate by the Intent extras, which are null when not
	 * supplied.
	 */
	String vasId = "0";
	String vasName = "0";
	static String serverAddress = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires; the custom title layout is applied
		// only when the feature is granted.
		final boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_vas);
        if ( customTitleSupported ) {
    	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
    	}
        TextView myTitleText = (TextView) findViewById(R.id.myTitle);
	    if ( myTitleText != null ) {
	    	myTitleText.setText("My Carrier Lite");
	    	myTitleText.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
	    }
	    
	    ImageView image = (ImageView) findViewById(R.id.heading_icon);
	    image.setOnClickListener(new HomeClickListener(VasActivity.this));
	    image = (ImageView) findViewById(R.id.mainLogo);
	    image.setOnClickListener(new HomeRestartClickListener(VasActivity.this));

        TextView heading = (TextView) findViewById(R.id.heading);
	    ImageView headingImage = (ImageView) findViewById(R.id.heading_icon);
	    heading.setText(R.string.activity_vas_heading);
	    headingImage.setImageResource(R.drawable.vas);
	    
	    TextView subHeading = (TextView) findViewById(R.id.subHeading);
	    
	    Intent intent = getIntent();
	    // The "vas_id" extra is the value sent as the catId form field.
	    vasId = intent.getStringExtra("vas_id");
	    vasName = intent.getStringExtra("vas_name");
	    
	    subHeading.setText(vasName);
	    
	    SharedPreferences sharedPrefs = getSharedPreferences("user_session_data", MODE_PRIVATE);
		primaryNo = sharedPrefs.getString("primary_no", null);
		TextView infocusText = (TextView) findViewById(R.id.infocusMobileCommon);
	    String infocusNumber = sharedPrefs.getString("infocus_no", null);
	    // The infocus number is only displayed here; the products request sends just the primary
	    // number and the category id.
	    if (infocusNumber != null)
	    	infocusText.setText(infocusNumber);

	    // Static and shared across instances, reloaded on each onCreate and joined to the endpoint
	    // by plain concatenation.
	    serverAddress = getResources().getString(R.string.server_address);
	    String url = serverAddress + "service/vas/products";
	    sendProductsRequest(url, "123456", primaryNo, vasId);
	}

	final void sendProductsRequest(String url, String verification_code, String primary, String cat_id) {

		RequestParams requestParams = new RequestParams();
		requestParams.setMethod("POST");
		requestParams.setUrl(url);
		requestParams.addParam("verification_code", verification_code);
		requestParams.addParam("primary_no", primary);
		requestParams.addParam("catId", cat_id);

		VasFetchTask task = new VasFetchTask(this);
		task.execute(requestParams);
	}
	
	protected void showProducts(String response) {

		if (response != null) {
			
			List catList = VasListParser.parse(response);
			
			// Only a null parse result counts as no data; a parsed list of any size goes to the
			// adapter.
			if (catList != null) {
				VasListAdapter adapter = new VasListAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, catList);
		        ListView lv = (ListView) findViewById(R.id.list);
		        lv.setAdapter(adapter);
		        lv.setOnItemClickListener(new VasItemClickListener(VasActivity.this));
				Log.d("server response", response);
			} else {
				Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG).show();
			}
		} else {
			
			AlertDialog.Builder dialog = new AlertDialog.Builder(VasActivity.this);
	    	dialog.setTitle(R.string.error_popup_header);
		    // Not cancelable, so the user must pick retry (VasRefreshListener) or cancel
		    // (VasExitListener).
		    dialog.setMessage(R.string.error_network_failure_trypopup).setCancelable(false).setPositiveButton(R.string.error_retry_btn, new VasRefreshListener(VasActivity.this)).setNegativeButton(R.string.error_cancel_btnlbl, new VasExitListener(VasActivity.this));
		    AlertDialog alert = dialog.create();				 
			alert.show();
			
		}
		
	}
}
