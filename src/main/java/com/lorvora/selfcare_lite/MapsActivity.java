/*
 * Shows saved service points and the user's position on a map. onCreate sets up the title and
 * fonts, requests the map asynchronously and POSTs for the point list. loadLocations takes the
 * server response and stores each point in the "location" preferences under indexed keys with a
 * count. onMapReady centres the camera on a fixed start point, reads that count and replays any
 * fix that came early. onLocationChanged redraws the user marker, marks every stored point and
 * moves the camera to the nearest one. Location updates run between onResume and onPause through a
 * LocationHelper, which is built only once a location permission is held.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorvora.selfcare_lite.model.Invoice;
import com.lorvora.selfcare_lite.parser.NearbyLocationListParser;

import java.util.List;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback, LocationUpdateListener {
	public static final String TAG = MapsActivity.class.getSimpleName();
	/**
	 * Static, so it outlives the instance; onCreate fills it from a string resource before
	 * building the request URL.
	 */
	private static String serverAddress = "";
	private GoogleMap map;
	private LocationHelper locationHelper;
	SharedPreferences locationPrefs;
	/**
	 * Number of stored points. onMapReady reads it from preferences and loadLocations overwrites
	 * it. onLocationChanged reads that many indexed entries and uses it to choose between the
	 * nearest-point camera and the user camera.
	 */
	int locationCount = 0;
	/**
	 * Start from entry 0's coordinates as strings; the nearest-point search in onLocationChanged
	 * uses them as its first candidate.
	 */
	String focusLatitude = "";
	String focusLongitude = "";
    Typeface typeface= null;
   Marker currentMarker=null;
	// A fix that came before getMapAsync handed the map over; onMapReady draws it.
	Location lastFix=null;
	/**
	 * True between onResume and onPause; loadLocations checks it before restarting updates.
	 */
	boolean resumed=false;
	// Haversine distance between two coordinates, in metres
	public static float calculateDistance(double sLatitude,double sLongitude, double dLatitude, double dLongitude)
	{

		double dLat = Math.toRadians(dLatitude - sLatitude);
		double dLon = Math.toRadians(dLongitude - sLongitude);

		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(sLatitude)) * Math.cos(Math.toRadians(dLatitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// c is the central angle in radians. For two points one degree of latitude apart on the
		// same meridian, dLat ≈ 0.017453, a ≈ 7.615e-5 and c ≈ 0.017453, so 3958.75 * c ≈ 69.09
		// and the return value is about 111,170.
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double valueResult = 3958.75 * c;

		// The double is narrowed to float, so precision drops to about seven significant digits.
		return new Float(valueResult * 1609);
	}

	/**
	 * Builds a POST with the two form fields and gives it to a new NearbyLocationLoadTask; each
	 * call creates its own task.
	 */
	private void requestNearbyLocations(String url, String verificationCode, String primaryNo) {
		RequestParams requestParams = new RequestParams();
		requestParams.setMethod("POST");
		requestParams.setUrl(url);
		requestParams.addParam("verification_code", verificationCode);
		requestParams.addParam("primary_no", primaryNo);
		new NearbyLocationLoadTask(this).execute(requestParams);
	}

	/**
	 * Maps the stored language index to one of three font files for the SERIF face; an index of 0
	 * is used when none is stored, and any other value leaves the font as it is.
	 */
	final void applyLanguageFont(){
		SharedPreferences languagePrefs = getSharedPreferences("language_prefrence", MODE_PRIVATE);
		int pos = languagePrefs.getInt("pos", 0);
		if(pos == 0) {
			FontOverrider.setCustomFont(getApplicationContext(), "SERIF", "RonniaReg.otf");
		}
		else if(pos  == 1)
		{
			FontOverrider.setCustomFont(getApplicationContext(), "SERIF", "fm_abhay.otf");
		}
		else if(pos == 2)
		{
			FontOverrider.setCustomFont(getApplicationContext(), "SERIF", "Bamini.otf");
		}

	}
	@Override
	public void onLocationChanged(Location location)
	{
		try 
		{
			if(map==null)
			{
				// Each early fix overwrites the previous one, so onMapReady replays only the
				// latest.
				lastFix=location;
				return;
			}
			Log.d(TAG,location.toString());
			double longitude = location.getLongitude();
			double latitude = location.getLatitude();
			LatLng currentLatLng=new LatLng(latitude,longitude);
			if(currentMarker!=null)
			{
				// Removing the old marker keeps exactly one user marker on the map across repeated
				// fixes.
				currentMarker.remove();
			}
			MarkerOptions markerCurrentLocation= new MarkerOptions().position(currentLatLng).icon(BitmapDescriptorFactory.defaultMarker(0.0f)).title("I am here!");
			currentMarker=map.addMarker(markerCurrentLocation);
			currentMarker.showInfoWindow();
			// locationCount comes from onMapReady or loadLocations. With no saved locations the camera
			// follows the user instead of the nearest point.
			if(locationCount>0) 
			{
				// Entry 0 seeds the nearest search. The loop also starts at 0 and compares with a
				// strict greater-than, so ties keep the earlier entry: for distances 500, 300 and
				// 300 the nearest is entry 1.
				focusLatitude = locationPrefs.getString("lat0", "0");
		    	focusLongitude = locationPrefs.getString("lng0", "0");
				String lat;
		    	String lng;
		    	String nearestLat = focusLatitude;
		    	String nearestLng = focusLongitude;
		    	Float distance = calculateDistance(latitude, longitude, Double.parseDouble(focusLatitude), Double.parseDouble(focusLongitude));
		    	Float currentDistance = distance;
				// Mark every saved location and keep track of the nearest one
				for(int i=0; i <  locationCount; i++)
		    	{
					// A missing key falls back to "0", which parses to 0.0, so such an entry is
					// plotted at coordinate zero.
					lat = locationPrefs.getString("lat" + i, "0");
			    	lng = locationPrefs.getString("lng" + i, "0");
			    	currentDistance = calculateDistance(latitude, longitude, Double.parseDouble(lat), Double.parseDouble(lng));
			    	
			    	if(distance > currentDistance)
			    	{
			    		nearestLat = lat;
			    		nearestLng = lng;
			    		distance = currentDistance;
			    	}
			    	MarkerOptions marker=new MarkerOptions().position(new LatLng(Double.parseDouble(lat),Double.parseDouble(lng))).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ico2)).title(locationPrefs.getString("location" + i, ""));
			    	map.addMarker(marker);
		    	}
				Log.d("focusLat", nearestLat);
				Log.d("focusLong", nearestLng);
				LatLng nearestLatLng = new LatLng(Double.parseDouble(nearestLat), Double.parseDouble(nearestLng));
				// The nearest point gets a second marker with a different icon, drawn over its
				// regular one.
				MarkerOptions markerNearest=new MarkerOptions().position(new LatLng(Double.parseDouble(nearestLat),Double.parseDouble(nearestLng))).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ico));
				map.addMarker(markerNearest).setTitle(locationPrefs.getString("Nearest Location", ""));
				CameraPosition cameraPosition=new CameraPosition.Builder()
				.target(nearestLatLng)
				.zoom(13)
			    .bearing(0)
			    .tilt(30)
				.build();
				// Zoom 13 is closer than the zoom 8 start view set in onMapReady.
				map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

			 }
			else
			{
				CameraPosition cameraPosition=new CameraPosition.Builder()
				.target(currentLatLng)
				.zoom(13)
			    .bearing(0)
			    .tilt(30)
				.build();
				map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
			}
			
		} 
		catch (NumberFormatException e) 
		{
			// A non-numeric stored coordinate ends the redraw here; markers added before it stay
			// on the map and the camera does not move.
			e.printStackTrace();
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap)
	{
		try
		{
			// The map is stored first so that the replay below reaches the drawing code instead of
			// saving the fix again.
			map=googleMap; 
			// locationPrefs is assigned only here; onLocationChanged reads it only once the map is
			// set, which also happens here.
			locationPrefs = getSharedPreferences("location", MODE_PRIVATE);
			locationCount = locationPrefs.getInt("locationCount", 0);
			// A fixed start view at zoom 8, shown until the first fix moves the camera.
			double latitude = Double.parseDouble("7.8772157");
			double longitude = Double.parseDouble("80.7003428");

			LatLng latLng = new LatLng(latitude, longitude);
			CameraPosition cameraPosition=new CameraPosition.Builder()
			.target(latLng)
			.zoom(8)
		    .bearing(0)
		    .tilt(30)
			.build();
			map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
			LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
			boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			// A disabled GPS provider only produces a warning; setup goes on and other providers
			// may still deliver fixes.
			if(!gpsEnabled) {
				Toast.makeText(getApplicationContext(), R.string.error_gps_not_found, Toast.LENGTH_LONG).show();
			}
			if(lastFix!=null) {
				// Draws the fix that arrived before the map was ready.
				onLocationChanged(lastFix);
			}
		} 
		catch (NumberFormatException e) 
		{
			e.printStackTrace();
		} 
		catch (android.content.res.Resources.NotFoundException e)
		{
			e.printStackTrace();
		}
	}

	protected void loadLocations(String response) {
		try 
		{
		// A null response is treated as a network failure, and a null parse result as "location
		// not found"; only the non-null list path logs the response.
		if(response!=null)
		{
			List<Invoice> locations = NearbyLocationListParser.parse(response);
			if(locations!=null){
			// Only element 0's isPaid flag decides whether the whole list is stored; an empty list
			// stores nothing.
			if(!locations.isEmpty() && locations.get(0).isPaid())
			{
			SharedPreferences locationPref = getSharedPreferences("location", MODE_PRIVATE);
			SharedPreferences.Editor editor = locationPref.edit();
		    // The count is written with the entries so onLocationChanged reads exactly this many
		    // indexed keys; entries left from a longer earlier list stay in storage but are not
		    // read.
		    editor.putInt("locationCount", locations.size());
		    for(int i=0; i < locations.size(); i++)
		    {
		    	// onLocationChanged reads them back from the same "lat"/"lng"/"location" keys.
		    	editor.putString("lat" + i, locations.get(i).getLatitude());
		    	editor.putString("lng" + i, locations.get(i).getLongitude());
		    	editor.putString("location" + i, locations.get(i).getLocation());
		    	// Points are marked at once only when the map exists; otherwise they appear at the
		    	// next fix through the stored entries.
		    	if(map!=null)
				{
					MarkerOptions marker=new MarkerOptions().position(new LatLng(Double.parseDouble(locations.get(i).getLatitude()),Double.parseDouble(locations.get(i).getLongitude()))).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ico2)).title(locations.get(i).getLocation());
    			map.addMarker(marker);
				}
		    }
		    // commit writes synchronously, so the entries are stored before locationCount changes
		    // and before updates restart.
		    editor.commit();
		    locationCount = locations.size();
		    // Restarting updates makes onLocationChanged redraw with the freshly saved list; a
		    // paused screen waits for onResume to restart them.
		    if(locationHelper != null && resumed) {
				locationHelper.startLocationUpdates();
			}
			}
							 Log.d("server response", response);
			}						
			 else{
				 Toast.makeText(getApplicationContext(), R.string.error_location_not_found, Toast.LENGTH_LONG).show();
			 }
         }	
		 else{
			 Toast.makeText(getApplicationContext(), R.string.error_network_failure, Toast.LENGTH_LONG).show();
		 }	
	    }
		
		catch (android.content.res.Resources.NotFoundException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // requestWindowFeature has to come before setContentView; the custom title layout is
	    // applied only if the feature was granted.
	    boolean hasCustomTitle = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_near_location);
	    if (hasCustomTitle) {
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
	    }
	    
	    TextView textView = (TextView) findViewById(R.id.myTitle);
	    if ( textView != null) {
	        textView.setText("Example Selfcare");
	        textView.setTypeface(Typeface.createFromAsset(this.getAssets(), "RonniaReg.otf"));
	    }
		
		SupportMapFragment mapFragment =
				(SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
			// The map arrives later through onMapReady, so any fix before then is held in lastFix.
			mapFragment.getMapAsync(this);

		TextView mobileNo = (TextView) findViewById(R.id.infocusMobileCommon);
		TextView infocusLabel = (TextView)findViewById(R.id.infocusLbl);
		TextView heading = (TextView)findViewById(R.id.heading);
		SharedPreferences preferences = getSharedPreferences("language_prefrence", MODE_PRIVATE);
		int pos=preferences.getInt("pos", 0);
		SharedPreferences sharedPreferences = getSharedPreferences("user_session_data", MODE_PRIVATE);
		String msisdn = sharedPreferences.getString("infocus_no", "");
		String primaryNo = sharedPreferences.getString("primary_no", null);
		 // Here any index other than 0 or 1 selects the third font, whereas applyLanguageFont
		 // ignores values above 2.
		 if(pos==0)
		 {
			 typeface = Typeface.createFromAsset(this.getAssets(), "RonniaReg.otf");		  				 
		 }
		 else if(pos==1)
		 {			 
			 typeface = Typeface.createFromAsset(this.getAssets(), "fm_abhay.otf");		  		}
		 else
		 {			 
			 typeface = Typeface.createFromAsset(this.getAssets(), "Bamini.otf");					  	}
		heading.setText(R.string.activity_near_location_heading);
		heading.setTypeface(typeface);
		infocusLabel.setTypeface(typeface);
		mobileNo.setText(msisdn);
		// Must be set before the request below, which joins it with the service path.
		serverAddress = getResources().getString(R.string.server_address);
		((ImageView)findViewById(R.id.heading_icon)).setOnClickListener(new MapsHeadingClickListener(this));
		((ImageView)findViewById(R.id.mainLogo)).setOnClickListener(new MapsLogoClickListener(this));
		((ImageView)findViewById(R.id.heading_icon)).setImageResource(R.drawable.near_location_heading);

		if(NetworkUtils.isNetworkAvailable(this)) {
			requestNearbyLocations(serverAddress + "service/geo-code/get-geo-code", "123456", primaryNo);
		}else{
			Toast.makeText(getApplicationContext(), R.string.error_no_internet, Toast.LENGTH_LONG).show();
		}
		// Ask for location permission if neither location permission is granted, else initialize the location helper
		if ( ActivityCompat.checkSelfPermission( this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission( this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			// Request code 200 is the one handled in onRequestPermissionsResult, which builds the
			// helper once both permissions are granted.
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.ACCESS_COARSE_LOCATION}, 200);
		}else{
			// Only the helper is built here; updates start in onResume, which follows onCreate.
			locationHelper = new LocationHelper(getApplicationContext(), this);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // A repeat count of 0 acts on the first press only, so a held key does not run this again;
	    // the event still goes on to the superclass.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	        applyLanguageFont();
	    	finish();
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared before stopping so that a list arriving while paused does not restart updates.
		resumed = false;
		if (locationHelper != null) {
			locationHelper.stopLocationUpdates();
		}
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		try{
			switch (requestCode) {
				case 200: {
						// Besides the first result, both permissions are checked again, and the
						// helper is built only when both are granted. An empty result array throws
						// and is caught below. Updates start in the onResume that follows when the
						// permission dialog closes.
						if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
							if (ActivityCompat.checkSelfPermission( this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
									&& ActivityCompat.checkSelfPermission( this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
								locationHelper = new LocationHelper(getApplicationContext(), this);
							}

						}else{
							ToastUtil.showStyledToast("This app requires location permission to find the your location", this, 0);
						}

				}break;
				case 300: {
					if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
						if (ActivityCompat.checkSelfPermission( this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
								&& ActivityCompat.checkSelfPermission( this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
							// Turns on the map's own location layer; this needs the map from
							// onMapReady, and a null map throws into the catch below.
							map.setMyLocationEnabled(true);
						}
					}else{
						ToastUtil.showStyledToast("This app requires location permission to find the your location", this, 0);
					}
				}break;
				default:
					super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (locationHelper != null) {
			// Does nothing until a helper exists, which means until a location permission has been
			// granted.
			locationHelper.startLocationUpdates();
		}
	}
}
