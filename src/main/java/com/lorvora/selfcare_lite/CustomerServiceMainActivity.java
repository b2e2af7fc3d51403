/*
 * Shows the customer-service menu as a list built from the cusservice_items string array, with
 * taps handled by MainMenuItemClickListener. It also shows the in-focus number from the session
 * store and wires the heading icon and logo to the home listeners. No network request is made
 * here.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class CustomerServiceMainActivity extends BaseSessionActivity {
	Context appContext=this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView. Its result decides whether the
		// custom title layout is installed, and titleView can still be null, hence the check
		// below.
		boolean customtitle = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_info_service);
		if (customtitle) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
		}
		TextView titleView = (TextView) this.findViewById(R.id.myTitle);
		if (null != titleView) {
			titleView.setText("Mobile Selfcare");
			titleView.setTypeface(Typeface.createFromAsset(this.getAssets(),"RonniaReg.otf"));
		}
		
		SharedPreferences sharedPref = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
		TextView infocusMobTx = (TextView)findViewById(R.id.infocusMobileCommon);
		String infocusNo = sharedPref.getString("infocus_no", null);
		if(infocusNo != null)
			infocusMobTx.setText(infocusNo);
		
		ImageView headImg = (ImageView) findViewById(R.id.heading_icon);
		headImg.setOnClickListener(new HomeClickListener(this));
		ImageView logo = (ImageView)findViewById(R.id.mainLogo);
		logo.setOnClickListener(new HomeRestartClickListener(this));
		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_customer_service_heading);
		headingIcon.setImageResource(R.drawable.customer_service);
		// Menu rows come from the cusservice_items array resource, not from the server, so
		// changing the menu means changing that resource.
		CustomerServiceAdapter adapter = new CustomerServiceAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1,getResources().getStringArray(R.array.cusservice_items));
        ListView lstView = (ListView)findViewById(R.id.list_info_service);
        lstView.setAdapter(adapter);
        lstView.setOnItemClickListener(new MainMenuItemClickListener(this));
		
	}
}
