/*
 * Lists the secondary numbers linked to the signed-in primary number and lets the user switch to
 * one or remove one. onCreate reads the primary and focused numbers from user_session_data and
 * sets the language code and font from language_prefrence. Only then does it post the list
 * request, because that request sends the language code. The load task's response is rendered by
 * showSecondaryList, and a list tap leads to showSwitchDialog. From there, the remove path goes
 * through showConfirmDialog, and the outcome comes back to handleRemoveResponse.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.AccountDetails;
import com.lorvora.selfcare_lite.model.SessionInfo;
import com.lorvora.selfcare_lite.parser.SecondaryNumberParser;
import com.lorvora.selfcare_lite.parser.StatusParser;

import java.util.List;

public class SwitchViewActivity extends BaseSessionActivity {
	String selectedPlatform;

	/**
	 * Static, so it is shared across instances; onCreate sets it from the server_address resource.
	 */
	static String serverAddress = "";
	String infocusNo;
	String primaryPlatform;
	String primaryNo;
	String languageCode = "";
	/**
	 * Index into the languages list: 0 is English, 1 is Sinhala, 2 is Tamil; it is also passed to
	 * ToastUtil for styled toasts.
	 */
	int languagePosition = 0;

	/**
	 * Stays null when the stored position is outside 0 to 2.
	 */
	Typeface typeface = null;

	/**
	 * Builds a POST with the verification code, the primary number and the chosen secondary
	 * number. Unlike the list request, it sends no language code, and SwitchRefreshTask runs it.
	 */
	final void submitSecondaryNumber(String targetServer,
			String verificationCode, String primaryNo, String secondaryNo) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(targetServer);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		params.addParam("secondary_number", secondaryNo);
		SwitchRefreshTask requester = new SwitchRefreshTask(this);
		requester.execute(params);
	}

	/**
	 * Posts the verification code, the primary number and languageCode to the list endpoint
	 * through SwitchLoadTask. languageCode must be set before this is called.
	 */
	private void requestSecondaryView(String targetServer,
			String verificationCode, String primaryNo) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(targetServer);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		params.addParam("lang", languageCode);
		SwitchLoadTask requester = new SwitchLoadTask(this);
		requester.execute(params);
	}

	/**
	 * A null response means a network failure: it shows a toast and closes the screen. A null
	 * parse result shows a not-found toast and also closes. Otherwise, the first entry decides the
	 * outcome. If it is verified, the whole list is shown and taps go to
	 * SwitchViewItemClickListener. If not, its account-number field is shown as the message of a
	 * custom toast and the screen closes.
	 */
	protected void showSecondaryList(String serverResponse) {
		if (serverResponse != null) {
			List<AccountDetails> details = SecondaryNumberParser.parse(
					serverResponse, SwitchViewActivity.this);

			if (details != null) {

				if (details.get(0).isVerified()) {

					SwitchConnectionAdapter adapter = new SwitchConnectionAdapter(
							SwitchViewActivity.this,
							android.R.layout.simple_list_item_1,
							R.id.textView1, details);

					ListView list = (ListView) findViewById(R.id.list);
					list.setAdapter(adapter);
					list.setOnItemClickListener(
							new SwitchViewItemClickListener(SwitchViewActivity.this));
					Log.d("server response", serverResponse);
				} else {
					LayoutInflater inflater = getLayoutInflater();
					View layout = inflater.inflate(R.layout.toast_layout,
							(ViewGroup) findViewById(R.id.toast_layout_root));

					TextView text = (TextView) layout.findViewById(R.id.text);
					// Uses the language font picked in onCreate; with a null typeface, the view's
					// default is kept.
					text.setTypeface(typeface, Typeface.NORMAL);
					text.setText(details.get(0).getAccountNumber());

					Toast toast = new Toast(getApplicationContext());
					toast.setDuration(Toast.LENGTH_LONG);
					toast.setView(layout);
					toast.show();
					finish();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						R.string.error_switch_data_not_found,
						Toast.LENGTH_LONG).show();
				finish();
			}
		} else {
			Toast.makeText(getApplicationContext(),
					R.string.error_network_failure, Toast.LENGTH_LONG).show();
			finish();
		}
	}

	/**
	 * Records the tapped number's platform in selectedPlatform. The remove button is added only
	 * when the tapped number differs from primaryNo, compared ignoring case, so the primary number
	 * can be switched to but never removed. The cancel button is always present.
	 */
	public void showSwitchDialog(String clone_msisdn, String clone_platform,
			String is_cocp) {

		selectedPlatform = clone_platform;
		AlertDialog.Builder builder = new AlertDialog.Builder(
				SwitchViewActivity.this);
		final SharedPreferences userSessionData = getSharedPreferences(
				"user_session_data", Context.MODE_PRIVATE);
		// The editor goes to SwitchConfirmListener together with the is_cocp flag and the number,
		// and that listener decides what to write.
		final SharedPreferences.Editor edit = userSessionData.edit();

		builder.setTitle(R.string.activity_switchview_prompt_heading);
		builder.setMessage(R.string.activity_switchview_prompt_msg);

		builder.setPositiveButton(R.string.activity_switchview_prompt_btnswitch,
				new SwitchConfirmListener(this, is_cocp, edit, clone_msisdn));

		if (!clone_msisdn.equalsIgnoreCase(primaryNo)) {
			builder.setNeutralButton(
					R.string.activity_switchview_prompt_btnremove,
					new RemoveNumberListener(this, clone_msisdn));
		}

		builder.setNegativeButton(
				R.string.activity_switchview_prompt_btncancel,
				new CancelRemoveListener(this));

		builder.show();
	}

	/**
	 * Second step of removal: OK passes the number and an editor for user_session_data to
	 * SecondaryDeleteListener, and No dismisses.
	 */
	public void showConfirmDialog(String clone_mobile_no) {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				SwitchViewActivity.this);
		final SharedPreferences userSessionData = getSharedPreferences(
				"user_session_data", Context.MODE_PRIVATE);
		final SharedPreferences.Editor edit = userSessionData.edit();

		builder.setTitle(R.string.activity_switchview_confirmprompt_heading);
		builder.setMessage(R.string.activity_switchview_confirmprompt_msg);

		builder.setPositiveButton(
				R.string.activity_switchview_confirmprompt_btnok,
				new SecondaryDeleteListener(this, clone_mobile_no, edit));

		builder.setNegativeButton(
				R.string.activity_switchview_confirmprompt_btnno,
				new DismissListener(this));

		builder.show();
	}

	/**
	 * If the parsed status reports a logged-in session, a fresh instance of this screen is started
	 * so the list is reloaded, and this one finishes. A success toast follows. A response that
	 * parses to null or to not-logged-in shows nothing.
	 */
	protected void handleRemoveResponse(String serverResponse) {
		if (serverResponse != null) {
			SessionInfo statusDetails = StatusParser.parse(serverResponse);
			if (statusDetails != null && statusDetails.isLoggedIn()) {
				Intent i = new Intent(this, SwitchViewActivity.class);
				startActivity(i);
				finish();

				ToastUtil.showStyledToast(getString(R.string.remove_connection_success), this, languagePosition);

			}
		} else {
			Toast.makeText(getApplicationContext(),
					R.string.error_network_failure, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_switchview_new); 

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

		ImageView home = (ImageView) findViewById(R.id.heading_icon);
		home.setOnClickListener(new HomeClickListener(this));

		ImageView logo = (ImageView) findViewById(R.id.mainLogo);
		logo.setOnClickListener(new HomeRestartClickListener(this));

		TextView headingView = (TextView) findViewById(R.id.heading);
		ImageView img = (ImageView) findViewById(R.id.heading_icon);

		headingView.setText(R.string.activity_myprofile_heading);
		img.setImageResource(R.drawable.profile);

		SharedPreferences userSessionData = getSharedPreferences(
				"user_session_data", Context.MODE_PRIVATE);
		primaryNo = userSessionData.getString(
				"primary_no", null);
		infocusNo = userSessionData.getString(
				"infocus_no", null);
		primaryPlatform = userSessionData.getString(
				"primary_platform", null);
		TextView infocusNumber = (TextView) findViewById(R.id.infocusMobileCommon);

		// language
		SharedPreferences pref = getSharedPreferences("language_prefrence",
				Context.MODE_PRIVATE);
		languagePosition = pref.getInt("pos", 0);

		// Each position sets both the request language code and the font: 0 gives "en" with
		// RonniaReg, 1 gives "si" with fm_abhay, 2 gives "ta" with Bamini.
		if (languagePosition == 0) {
			languageCode = "en";
			typeface = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "RonniaReg.otf");
		} else if (languagePosition == 1) {
			languageCode = "si";
			typeface = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "fm_abhay.otf");
		} else if (languagePosition == 2) {
			languageCode = "ta";
			typeface = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "Bamini.otf");
		}

		// The view keeps its layout text when no focused number is stored.
		if (infocusNo != null) {
			infocusNumber.setText(infocusNo);
		}

		TextView subHeading = (TextView) findViewById(R.id.subHeading);
		subHeading.setText(R.string.activity_switchview_heading);

		serverAddress = getResources().getString(
				R.string.server_address);

		// Load secondary numbers
		requestSecondaryView(serverAddress + "service/secondary-con/secondary-view", "123456",
				primaryNo);
	}
}
