/*
 * Runs the launch screen: after a delay it checks the user in or starts registration, then routes
 * to the next screen. onCreate sets the title, turns the stored language position into a code and
 * schedules a LaunchRunnable three seconds later; onDestroy cancels it. sendFirstTimeLaunch
 * chooses the path. Without a network it shows a blocking notice. A registered user gets the
 * launch report and the message-window request, an unregistered user on Wi-Fi goes to number
 * entry, and anyone else triggers a sign-up request to the non-SSL address. handleLoginResponse
 * routes on the parsed record's page index and saves its fields to the shared "user_session_data"
 * preferences. handleLaunchResponse reads a JSON status reply, may store the platform, and opens
 * either a notice or the home screen.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.RecordForm;
import com.lorvora.selfcare_lite.parser.AccountParser;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseSessionActivity {

	Context context = MainActivity.this;
	/**
	 * Set in onCreate; sendMessageWindow sends it, so that request must come after onCreate.
	 */
	String language;

	/**
	 * Missing session data sends empty strings, not null, because of the "" default.
	 */
	private void reportFirstTimeLaunch() {
		SharedPreferences preferences = getSharedPreferences(
				"user_session_data", MODE_PRIVATE);
		String primaryNum = preferences.getString("primary_no", "");
		// device_type is always "1" here, while sendMessageWindow sends the stored platform
		// instead.
		String platform = "1";

		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(getResources().getString(R.string.server_address)
				+ "service/firsttime/launch");
		params.addParam("verification_code", "123456");
		params.addParam("mobile_no", primaryNum);
		// The same stored number goes out as both mobile_no and primary_no.
		params.addParam("primary_no", primaryNum);
		params.addParam("device_type", platform);
		FirstTimeLaunchTask serverTask = new FirstTimeLaunchTask(this);
		serverTask.execute(params);
	}

	final void sendMessageWindow() {
		SharedPreferences preferences = getSharedPreferences(
				"user_session_data", MODE_PRIVATE);
		String primaryNum = preferences.getString("primary_no", "");
		String infocusNum = preferences.getString("infocus_no", "");
		String platform = preferences.getString("platform", "");

		String url = getString(R.string.server_address)
				+ "service/firsttime/messagewindow";
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", "123456");
		params.addParam("lang", language);
		params.addParam("is_unicode", "0");
		params.addParam("primary_no", primaryNum);
		params.addParam("infocus_no", infocusNum);
		// The stored session platform is sent, or "" when none is stored.
		params.addParam("platform", platform);

		MessageWindowTask serverTask = new MessageWindowTask(this);
		serverTask.execute(params);
	}

	/**
	 * Sends only the verification code; the URL the caller passes decides which endpoint is hit.
	 */
	final void postToUrl(String url) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", "123456");
		SignUpTask serverTask = new SignUpTask(this);
		serverTask.execute(params);
	}

	final void sendFirstTimeLaunch() {
		try {
			// Checked first so that no request is built without a connection; the dialog offers
			// only a dismiss button.
			if (!NetworkUtils.isNetworkAvailable(this)) {
				EventLogger.logEvent(this, R.string.key_error_no_internet);
				AlertDialog.Builder noInternetPopup = new AlertDialog.Builder(
						this);
				noInternetPopup.setTitle(R.string.error_popup_header);
				noInternetPopup.setMessage(R.string.error_no_internet)
						.setCancelable(false)
						.setNegativeButton(R.string.error_popup_btnlbl,
								new NoInternetCancelListener(this));
				noInternetPopup.create().show();
			} else {
				SharedPreferences preferences = getSharedPreferences(
						"user_session_data", MODE_PRIVATE);
				// Within this class, only the page-index-2 branch of handleLoginResponse sets this
				// to true; when the key is absent it reads false.
				boolean isRegistered = preferences.getBoolean("isRegistered",
						false);

				if (isRegistered) {
					reportFirstTimeLaunch();
					sendMessageWindow();
				} else if (NetworkUtils.isWifiConnected(this)) {

					Intent intent = new Intent(this,
							NumberInsertionActivity.class);
					finish();
					startActivity(intent);
				} else {
					// Every other unregistered user posts to the non-SSL server address.
					postToUrl(getString(R.string.server_address_without_ssl)
							+ "service/sign-up/index");
				}
			}

		} catch (Exception e) {
			// Any exception in this flow is printed and dropped, leaving the user on this screen.
			e.printStackTrace();
		}
	}

	protected void handleLoginResponse(String response) {
		if (response != null) {

			RecordForm record = AccountParser.parse(response);
			// Null or unsuccessful records go to number entry, so every later branch sees only
			// successful records.
			if (record == null || !record.isSuccess()) {
				Intent intent = new Intent(this, NumberInsertionActivity.class);
				finish();
				startActivity(intent);

			} else if (record != null && record.getPageIndex() == 1) {
				SharedPreferences preferences = getSharedPreferences(
						"user_session_data", MODE_PRIVATE);
				Editor editor = preferences.edit();
				// Page 1 stores the details under temporary_ keys, leaving the live session keys
				// untouched; the address value fills both number keys and the city value fills
				// both platform keys.
				editor.putString("temporary_primary_no", record.getAddress());
				editor.putString("temporary_infocus_no", record.getAddress());
				editor.putString("temporary_platform", record.getCity());
				editor.putString("temporary_primary_platform", record.getCity());
				editor.putString("temporary_name", record.getPhone());
				editor.putString("temporary_address", record.getEmail());
				editor.putString("temporary_nic", record.getZipCode());
				editor.putString("temporary_imsi_no", record.getRegion());
				editor.putString("temporary_is_cocp", record.isEnabled());
				editor.commit();

				Intent intent = new Intent();
				intent.setClass(this, SignUpActivity.class);
				finish();
				startActivity(intent);

			} else if (record != null && record.getPageIndex() == 2) {

				SharedPreferences preferences = getSharedPreferences(
						"user_session_data", MODE_PRIVATE);
				Editor editor = preferences.edit();
				// Page 2 writes the live session: one number becomes both primary and in-focus,
				// the city value fills both platform keys, and isEnabled fills both is_cocp keys.
				editor.putString("primary_no", record.getAddress());
				editor.putString("infocus_no", record.getAddress());
				editor.putString("platform", record.getCity());
				editor.putString("primary_platform", record.getCity());
				editor.putString("nic", record.getZipCode());
				editor.putString("name", record.getPhone());
				editor.putString("address", record.getEmail());
				editor.putString("imsi_no", record.getRegion());
				editor.putString("primary_is_cocp", record.isEnabled());
				editor.putString("is_cocp", record.isEnabled());
				// email is written only when the reference is non-null and not empty, so a
				// previously stored email survives a blank one.
				if(record.getReference()!=null && !record.getReference().equalsIgnoreCase("")){
					editor.putString("email", record.getReference());
				}

				// Marks the user as registered, so later launches take the direct path in
				// sendFirstTimeLaunch.
				editor.putBoolean("isRegistered", true);

				editor.commit();

				// After saving, this continues exactly like a registered launch.
				reportFirstTimeLaunch();
				sendMessageWindow();

			} else if (record != null && record.getPageIndex() == 4) {
				SharedPreferences preferences = getSharedPreferences(
						"user_session_data", MODE_PRIVATE);
				Editor editor = preferences.edit();
				// Page 4 saves the same temporary_ keys as page 1 but opens the terms screen
				// instead of sign-up.
				editor.putString("temporary_primary_no", record.getAddress());
				editor.putString("temporary_infocus_no", record.getAddress());
				editor.putString("temporary_platform", record.getCity());
				editor.putString("temporary_nic", record.getZipCode());
				editor.putString("temporary_primary_platform", record.getCity());
				editor.putString("temporary_name", record.getPhone());
				editor.putString("temporary_address", record.getEmail());
				editor.putString("temporary_imsi_no", record.getRegion());
				editor.putString("temporary_is_cocp", record.isEnabled());
				editor.commit();

				Intent intent = new Intent();
				intent.setClass(this, TermsAndConitionActivity.class);
				finish();
				startActivity(intent);
			} else if (record != null && record.getPageIndex() == 5) {
				AlertDialog.Builder popup = new AlertDialog.Builder(this);
				popup.setTitle(R.string.error_popup_header);

				// Page 5 shows the record's name text in a dialog with only a cancel button and
				// stays on this screen.
				popup.setMessage(record.getName()).setCancelable(false)
						.setNegativeButton(R.string.error_cancel_btnlbl,
								new NoticeCancelListener(this));
				popup.create().show();
			} else if (record != null && record.isSuccess()) {
				Toast.makeText(getApplicationContext(), record.getName(),
						Toast.LENGTH_LONG).show();
			}

			// Logged for every non-null response, whichever branch ran.
			Log.d("server response", response);

		} else {
			AlertDialog.Builder popup = new AlertDialog.Builder(this);
			popup.setTitle(R.string.error_popup_header);

			popup.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn,
							new LoginRetryListener(this))
					.setNegativeButton(R.string.error_cancel_btnlbl,
							new LoginCancelListener(this));
			popup.create().show();
		}

	}

	
	protected void handleLaunchResponse(String response) {
		if (response != null) {
		
			
			JSONObject JObject, data;
			try {
				// org.json's getBoolean, getJSONObject and getString throw JSONException on a
				// missing or mistyped key, which lands in the catch below with no message to the
				// user.
				JObject = new JSONObject(response);

				if (JObject.getBoolean("status")) {
					data = JObject.getJSONObject("data");
					if(data.has("platform")){
						String  platform=data.getString("platform");
					
						// A platform of "0" leaves the stored platforms unchanged; any other value
						// updates primary_platform.
						if(!platform.equals("0")){
							SharedPreferences preferences = getSharedPreferences(
									"user_session_data", MODE_PRIVATE);
							Editor editor = preferences.edit();
							String primary_no=preferences.getString("primary_no", null);
							String infocus_no = preferences.getString("infocus_no", null);
							// the active platform follows the primary number only while it is in focus
							if(primary_no.equals(infocus_no)){
								editor.putString("platform", data.getString("platform"));
							}
							
							editor.putString("primary_platform", data.getString("platform"));
							editor.commit();
						}	
					}
					

					// The inner data object has its own status; when that is true, a further data
					// object holds the popup fields.
					if (data.getBoolean("status")) {
						JSONObject popupData = data.getJSONObject("data");

						String popupHeading = popupData.getString("heading");
						String popupMessage = popupData.getString("msg");
						String popupEmail = popupData.getString("email");
						boolean showMessage = popupData
								.getBoolean("show_message");
						boolean showTextbox = popupData
								.getBoolean("show_textbox");
						boolean showButton = popupData.getBoolean("show_button");
						
						// show_message true opens NoticeActivity with the heading, message, email
						// and both visibility flags; otherwise the home screen opens, just as it
						// does when the inner status is false.
						if (showMessage) {
							
							Intent intent = new Intent(this,
									NoticeActivity.class);
							intent.putExtra("heading", popupHeading);
							intent.putExtra("message", popupMessage);
							intent.putExtra("email", popupEmail);
							intent.putExtra("showTextbox", showTextbox);
							intent.putExtra("showButton", showButton);
							finish();
							startActivity(intent);
						} else {
							Intent intent = new Intent(this, HomeActivity.class);
							finish();
							startActivity(intent);
						}
					} else {
						Intent intent = new Intent(this, HomeActivity.class);
						finish();
						startActivity(intent);
					}
				} else {
					// A top-level status of false shows the response's msg and stays on this
					// screen.
					Toast.makeText(getApplicationContext(), JObject.getString("msg"),
							Toast.LENGTH_SHORT).show();
					
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

		} else {
			// A null response gets a blocking retry-or-cancel dialog.
			AlertDialog.Builder popup = new AlertDialog.Builder(this).setTitle(
					R.string.error_popup_header);
			popup.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn,
							new StatusRetryListener(this))
					.setNegativeButton(R.string.error_cancel_btnlbl,
							new StatusCancelListener(this));
			popup.create().show();
		}
	}

	/**
	 * Created along with the activity on the main thread, so posted runnables run on that thread's
	 * looper.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_main);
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
		
	
		
		int pos;
		// Defaults to position 0, so a launch with no stored choice uses en.
		pos = getSharedPreferences("language_prefrence", MODE_PRIVATE).getInt(
				"pos", 0);
		Log.e("possition", "" + pos);
		if (pos == 0) {
			language = "en";
		} else if (pos == 1) {
			language = "si";
		} else {
			language = "ta";
		}
		try {
			EventLogger.logEvent(this, R.string.key_launch);
			// LaunchRunnable runs after 3000 ms; any exception from logging or posting is
			// swallowed.
			handler.postDelayed(new LaunchRunnable(this), 3000);
		} catch (Exception e) {
													
		}

	}

	@Override
	protected void onDestroy() {
		// Drops the pending LaunchRunnable so it cannot run after this activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
