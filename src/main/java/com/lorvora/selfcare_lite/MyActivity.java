/*
 * Builds the activity menu screen: it sets the custom title, heading and icon, and shows the
 * stored number. It then fills a list from one of three string arrays, chosen by the "platform"
 * and "is_cocp" values in the "user_session_data" preferences. Item taps go to
 * MyActivityItemClickListener.
 */
package com.lorvora.selfcare_lite;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class MyActivity extends BaseSessionActivity  {
	
	/**
	 * Read from session preferences in onCreate; "1" selects the prepaid item list.
	 */
	String platform;
	/**
	 * Consulted only when platform is not "1"; "1" selects the COCP item list.
	 */
	String isCocp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    boolean hasCustomTitle = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_myactivity);
	    if (hasCustomTitle) {
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
	    }
	    TextView textView = (TextView) findViewById(R.id.myTitle);
	    if ( textView != null) {
	        textView.setText("Example Selfcare");
	       Typeface typeface = Typeface.createFromAsset(this.getAssets(), "RonniaReg.otf");
	        textView.setTypeface(typeface);
	    }
	    ((ImageView)findViewById(R.id.heading_icon)).setOnClickListener(new HomeClickListener(this));
		((ImageView)findViewById(R.id.mainLogo)).setOnClickListener(new HomeRestartClickListener(this));
	
		TextView heading = (TextView)findViewById(R.id.heading);
		ImageView icon = (ImageView)findViewById(R.id.heading_icon);

		heading.setText(R.string.activity_myactivity_heading);
		icon.setImageResource(R.drawable.activity);
		
		SharedPreferences sharedPreferences = getSharedPreferences("user_session_data", MODE_PRIVATE);
		// Both values default to null and equals is called on them below, so platform must always
		// be stored, and is_cocp must be stored whenever platform is not "1".
		platform = sharedPreferences.getString("platform", null);
		isCocp = sharedPreferences.getString("is_cocp", null);
		TextView mobileNo = (TextView) findViewById(R.id.infocusMobileCommon);
		String msisdn = sharedPreferences.getString("infocus_no", null);
		// With no stored number the view keeps its layout text.
		if(msisdn != null){
			mobileNo.setText(msisdn);
		}
		MyActivityListAdapter adapter = null;

		// The platform check comes first, so a prepaid user gets the prepaid items whatever
		// is_cocp holds.
		if(platform.equals("1")) {// For Prepaid			
			adapter = new MyActivityListAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, 
					getResources().getStringArray(R.array.myactivity_items));
		}else if(isCocp.equalsIgnoreCase("1")) {// For Post COCP User			
			adapter = new MyActivityListAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, 
					getResources().getStringArray(R.array.myactivity_post_cocp_items));						
		}  
		else {//For other post users		
			adapter = new MyActivityListAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, 
					getResources().getStringArray(R.array.myactivity_post_items));
		}

		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		// Rows use android.R.layout.simple_list_item_1 with text in R.id.textView1, as set in each
		// adapter above.
		listView.setOnItemClickListener(new MyActivityItemClickListener(this));
	}
}
