/*
 * Sets up the call history screen. It installs the shared custom title and font, wires the home
 * and logo clicks, and shows the stored infocus number. It fixes the heading and subheading text
 * and loads the server address into a static field. No network request is made here.
 */
package com.lorvora.selfcare_lite;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class CallHistoryActivity extends BaseSessionActivity {
	private static String serverAddress = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		final boolean customeTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.activity_callhistory);

		if (customeTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}

		// May be null when the custom title layout was not installed, so the font is applied only
		// when it exists.
		TextView title = (TextView) findViewById(R.id.myTitle);
		if (title != null) {
			title.setText("My Airtel Lite");
			Typeface typeFace = Typeface.createFromAsset(getAssets(),
					"RonniaReg.otf");
			title.setTypeface(typeFace);
		}

		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
		headingIcon.setOnClickListener(new HomeClickListener(this));

		ImageView infocusLogoImage = (ImageView) findViewById(R.id.mainLogo);
		infocusLogoImage
				.setOnClickListener(new HomeRestartClickListener(this));

		SharedPreferences settings = getSharedPreferences("user_session_data",
				MODE_PRIVATE);

		String primaryNo = settings.getString("primary_no", null);
		String infocusNo = settings.getString("infocus_no", null);
		String postpaid = settings.getString("platform", null);

		

		TextView infocusMobileCommon = (TextView) findViewById(R.id.infocusMobileCommon);
		// The number view keeps its layout text when no infocus number is stored.
		if (infocusNo != null) {
			infocusMobileCommon.setText(infocusNo);
		}
		
		TextView topHeading = (TextView) findViewById(R.id.heading);
		TextView topTitle = (TextView) findViewById(R.id.subHeading);
		// This is the same view as headingIcon, so the home-click icon also shows the profile
		// image.
		ImageView editImg = (ImageView)findViewById(R.id.heading_icon);
		
		topHeading.setText(R.string.activity_myactivity_heading);
		topTitle.setText(R.string.activity_callhistory_heading);
		
		editImg.setImageResource(R.drawable.profile);
		

		
		// Static, so the value is shared by every instance.
		serverAddress = getResources().getString(R.string.server_address);

	}
}
