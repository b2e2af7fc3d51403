/*
 * Shows one named place on a map, with a marker and a tilted camera. The coordinates and name
 * arrive as string extras that onCreate reads into fields. onMapReady later parses those fields
 * into a position. The header shows the focused number from user_session_data, in a font chosen by
 * the stored language position. Pressing back reapplies the app-wide SERIF font override before
 * the activity finishes.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class SingleMapLocationActivity extends FragmentActivity implements
		OnMapReadyCallback {
	public static final String logTag = MapsActivity.class.getSimpleName();

	private GoogleMap map;

	int zoomLevel = 0;
	/**
	 * These three fields are replaced by intent extras in onCreate, and onMapReady reads them.
	 */
	String latitude = "";
	String longitude = "";
	String locationName = "";

	/**
	 * Maps the stored language position to a font for the SERIF family through FontOverrider: 0
	 * gives RonniaReg, 1 gives fm_abhay, and 2 gives Bamini. Any other position leaves the current
	 * override unchanged.
	 */
	final void applyLanguageFont() {
		SharedPreferences preferences = getSharedPreferences(
				"language_prefrence", MODE_PRIVATE);
		int pos = preferences.getInt("pos", 0);

		if (pos == 0) {
			FontOverrider.setCustomFont(getApplicationContext(), "SERIF",
					"RonniaReg.otf");

		} else if (pos == 1) {
			FontOverrider.setCustomFont(getApplicationContext(), "SERIF",
					"fm_abhay.otf");
		} else if (pos == 2) {
			FontOverrider.setCustomFont(getApplicationContext(), "SERIF",
					"Bamini.otf");
		}

	}

	/**
	 * Parses the latitude and longitude strings twice, once for the camera target and once for the
	 * marker. If either string is not a number, the NumberFormatException is caught and printed,
	 * and the map stays without a marker or camera move.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		try {

			map = googleMap;

			final LatLng location = new LatLng(
					Double.parseDouble(latitude),
					Double.parseDouble(longitude));

			map.addMarker(new MarkerOptions()
					.position(new LatLng(Double.parseDouble(latitude),
							Double.parseDouble(longitude)))
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.map_ico2))
					.title(locationName)

			);

			// Zoom 13 is street-level scale, bearing 0 keeps north up, and the 30-degree tilt
			// gives a slight perspective.
			CameraPosition cameraPosition = new CameraPosition.Builder()
					.target(location).zoom(13.0F).bearing(0F)
					.tilt(30F).build();

			map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_single_location);

		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}

		TextView myTitleTV = (TextView) findViewById(R.id.myTitle);
		if (myTitleTV != null) {
			myTitleTV.setText("My Carrier Lite");
			Typeface typeface = Typeface.createFromAsset(getAssets(),
					"RonniaReg.otf");
			myTitleTV.setTypeface(typeface);
		}

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		// Registers this activity as the map callback; onMapReady runs only once the map has
		// loaded.
		mapFragment.getMapAsync(SingleMapLocationActivity.this);

		TextView tv_infocus_mobile_no = (TextView) findViewById(R.id.infocusMobileCommon);
		TextView tv_infocus_mobile_lbl = (TextView) findViewById(R.id.infocusLbl);

		TextView tv_heading = (TextView) findViewById(R.id.heading);

		SharedPreferences pref = getSharedPreferences("language_prefrence",
				Context.MODE_PRIVATE);
		int pos = pref.getInt("pos", 0);

		SharedPreferences preferences = getSharedPreferences(
				"user_session_data", Context.MODE_PRIVATE);
		String infocusNumber = preferences.getString(
				"infocus_no", "");

		Typeface tf;
		// The same 0, 1, else mapping as in the sign-up screen; here it applies only to the
		// heading and the label.
		if (pos == 0) {
			tf = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
		} else if (pos == 1) {
			tf = Typeface.createFromAsset(getAssets(), "fm_abhay.otf");
		} else {
			tf = Typeface.createFromAsset(getAssets(), "Bamini.otf");
		}

		tv_heading.setText(R.string.activity_customer_service_heading);
		tv_heading.setTypeface(tf);
		tv_infocus_mobile_lbl.setTypeface(tf);

		tv_infocus_mobile_no.setText(infocusNumber);

		ImageView home = (ImageView) findViewById(R.id.heading_icon);
		// heading_icon gets the exit listener here, and the same view is fetched again below only
		// to set its image.
		home.setOnClickListener(new ExitMapClickListener(this));

		ImageView logo = (ImageView) findViewById(R.id.mainLogo);
		logo.setOnClickListener(new HomeMapClickListener(this));

		ImageView heading_icon = (ImageView) findViewById(R.id.heading_icon);
		heading_icon.setImageResource(R.drawable.customer_service);

		Intent i = getIntent();
		// Extras are read with the keys "lati", "long" and "name"; a missing extra yields null.
		latitude = i.getStringExtra("lati");
		longitude = i.getStringExtra("long");
		locationName = i.getStringExtra("name");

		EventLogger.logEvent(SingleMapLocationActivity.this,
				R.string.key_infoservice_locationservice_view_on_map);

		final TextView name = (TextView) findViewById(R.id.subHeading);
		name.setText(locationName);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		// Acts only on the first back event, not on auto-repeats. The key is still passed to super
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && e.getRepeatCount() == 0) {

			applyLanguageFont();
			finish();
		}
		return super.onKeyDown(keyCode, e);
	}
}
