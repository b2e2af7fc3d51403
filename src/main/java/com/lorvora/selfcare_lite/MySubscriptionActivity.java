/*
 * Lists the user's value-added-service subscriptions and sends actions on them. onCreate reads the
 * language position, which picks a language code and typeface, and the session numbers, then
 * requests the history list. Each request method builds a POST with the verification code, both
 * numbers and lang, and hands it to a load or action task. onSubscriptionListResponse either sets
 * up a new adapter or appends a further page to the one already held. onSubscriptionActionResponse
 * shows the server's message and may finish the activity.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.LoginRequest;
import com.lorvora.selfcare_lite.model.Survey;
import com.lorvora.selfcare_lite.parser.DataStatusParser;
import com.lorvora.selfcare_lite.parser.SubscriptionListParser;

import java.util.List;

public class MySubscriptionActivity extends BaseSessionActivity {

	/**
	 * Read from "user_session_data" in onCreate; either is null when its key is missing.
	 */
	String primaryNo, infocusNo;
	final Context context = this;
	/**
	 * Static and reloaded from resources in each onCreate.
	 */
	static String serverAddress = "";
	String language = "";
	/**
	 * For positions outside 0–2, typeface stays null and language stays "".
	 */
	Typeface typeface = null;
	/**
	 * Passed to ToastUtil with each localized toast.
	 */
	int selectedPosition = 0;
	/**
	 * Below 1 means the first page: a footer button is added, and an empty result opens a dialog
	 * instead of showing a toast.
	 */
	int pageIndex = 0;

	/**
	 * Null until the first page with results arrives; later pages are copied into it.
	 */
	SubscriptionListAdapter subscriptionAdapter;
	ListView subscriptionList;

	/**
	 * SUBSCRIPTION LIST CALL
	 * 
	 * @param reqUrl
	 * @param vCode
	 * @param primaryNo
	 * @param infocusNo
	 */

	final void submitSubscriptionQuery(String reqUrl, String vCode,String primaryNo, String infocusNo) {

		RequestParams apiRequest = new RequestParams();
		apiRequest.setMethod("POST");
		apiRequest.setUrl(reqUrl);
		apiRequest.addParam("verification_code", vCode);
		// Unlike submitVasRequest, this adds infocus_no before primary_no.
		apiRequest.addParam("infocus_no", infocusNo);
		apiRequest.addParam("primary_no", primaryNo);
		apiRequest.addParam("lang", language);
		new MySubscriptionLoadTask(this).execute(apiRequest);
	}

	/**
	 * VAS REQUEST CALL
	 * 
	 * @param reqUrl
	 * @param vCode
	 * @param primaryNo
	 * @param infocusNo
	 * @param vasId
	 * @param campNo
	 */

	final void submitVasRequest(String reqUrl, String vCode,
			String primaryNo, String infocusNo, String vasId, String campNo) {

		RequestParams apiRequest = new RequestParams();
		apiRequest.setMethod("POST");
		apiRequest.setUrl(reqUrl);
		apiRequest.addParam("verification_code", vCode);
		apiRequest.addParam("primary_no", primaryNo);
		apiRequest.addParam("infocus_no", infocusNo);
		apiRequest.addParam("vas_id", vasId);
		apiRequest.addParam("lang", language);

		// The "vcode" key is added only for a non-null campNo, so otherwise the server receives no
		// such key.
		if (campNo != null) {
			apiRequest.addParam("vcode", campNo);
		}
		Log.d("api url ", reqUrl);
		new MySubscriptionActionTask(this).execute(apiRequest);
	}

	/**
	 * Group list call
	 * 
	 * @param reqUrl
	 * @param vCode
	 * @param primaryNo
	 * @param infocusNo
	 */

	final void submitGroupQuery(String reqUrl, String vCode, String primaryNo,
			String infocusNo) {

		RequestParams apiRequest = new RequestParams();
		apiRequest.setMethod("POST");
		apiRequest.setUrl(reqUrl);
		apiRequest.addParam("verification_code", vCode);
		apiRequest.addParam("infocus_no", infocusNo);
		apiRequest.addParam("primary_no", primaryNo);
		apiRequest.addParam("lang", language);
		// Same request as the list query plus group "2", and it goes to the same load task type.
		apiRequest.addParam("group", "2"); 
		new MySubscriptionLoadTask(this).execute(apiRequest); 
	}

	/********************* subscription list response and get the data of subscription**********************/
	
	protected void onSubscriptionListResponse(String responseJson) {

		// Only Resources.NotFoundException is caught; it is logged, and any other exception
		// escapes.
		try {

			if (responseJson != null) {
				List<Survey> subscribedList = SubscriptionListParser.parse(responseJson);

				// A new footer button is created for every response.
				Button moreButton = new Button(this);
				moreButton.setText(R.string.error_mysbuscription_notFound_alertdialog_tittle);

				if (subscribedList != null) {
					// Only the first entry's isCompleted flag decides; an empty non-null list
					// would throw at get(0).
					if (subscribedList.get(0).isCompleted()) {
						final SubscriptionListAdapter pageAdapter = new SubscriptionListAdapter(this, android.R.layout.simple_list_item_1, 
							 R.id.textView1, subscribedList);

						subscriptionList = (ListView) findViewById(R.id.list);

						if (pageIndex < 1) {
							// enable load more button
							subscriptionList.addFooterView(moreButton);
						} else {
							// remove more button
							subscriptionList.removeFooterView(moreButton);
						}

							if (subscriptionAdapter != null) {
							
							// Each item of the new page is added to the held adapter;
							// removeFooterView runs once per item, and removing a footer that is
							// not attached has no effect.
							for (int index = 0; index < pageAdapter.getCount(); index++) 
							{
									subscriptionAdapter.add(pageAdapter.getItem(index));
									
									//remove footer
									subscriptionList.removeFooterView(moreButton);
							}
							
						} 
							else 
							{
								
								
								// The first page's adapter becomes the held one and is attached to
								// the list.
								subscriptionAdapter = pageAdapter;
								
								subscriptionList.setAdapter(subscriptionAdapter);
								
							}

						moreButton.setOnClickListener(new LoadMoreClickListener(
									this, moreButton));

						subscriptionList
								.setOnItemClickListener(new DeactivateItemClickListener(this));

						Log.d("server response", responseJson);

					} else {

						// No results on page 0 opens a dialog whose button uses
						// HistoryRetryClickListener; on later pages a toast is shown instead.
						if (pageIndex < 1) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									this);
							builder.setTitle(R.string.error_mysbuscription_notFound_alertdialog_tittle);
							builder.setMessage(R.string.error_mysbuscription_notFound_alertdialog);
							builder.setPositiveButton(
									R.string.error_mysbuscription_notFound_alertdialog_btn, 
									new HistoryRetryClickListener	(this));
							builder.create().show();
							
						} 
							else 
							{
							ToastUtil.showStyledToast(
									getString(R.string.error_mysubscription_sesoundlist_not_found),
									getApplicationContext(), 
									selectedPosition);
						}

					}
				}

			} 
				else 
				{

				// A null reply opens a dialog that cannot be cancelled, offering reload or exit.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.error_popup_header);
				builder.setMessage(R.string.error_network_failure_trypopup)
				      .setCancelable(false)
					  .setPositiveButton(R.string.error_retry_btn,
					  new HistoryReloadClickListener(this))
					  .setNegativeButton(R.string.error_cancel_btnlbl,
					  new ExitAppClickListener(this));
				builder.create().show();

			}

		} catch (Resources.NotFoundException e) {
			Log.e("try catch", "try catch");
			e.printStackTrace();

		}
	}

	/**
	 * Response of a subscription action
	 * 
	 * @param responseJson
	 */

	protected void onSubscriptionActionResponse(String responseJson) {

		try {

			if (responseJson != null) {
				 // The parsed object's password value is used as the message text, and
				 // isRememberMe decides whether the screen closes.
				 LoginRequest vasResult = DataStatusParser.parse(responseJson);

				if (vasResult != null) {
					ToastUtil.showStyledToast(vasResult.getPassword(),this, selectedPosition);
					
					if (vasResult.isRememberMe()) {
						finish();
					}
					Log.d("server response", responseJson);

				} else {
					// An unparsable reply and a missing reply each get their own toast text.
					Toast.makeText(getApplicationContext(),
							R.string.error_data_not_found, Toast.LENGTH_LONG).show();
				}

			} else {
				Toast.makeText(getApplicationContext(),
						R.string.error_network_failure, Toast.LENGTH_LONG).show();
			}

		} catch (Resources.NotFoundException e) {
			e.printStackTrace();

		}

	}

	/**
	 * On Create Method *
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		final boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_mysubscription);
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}

		TextView myTitleText = (TextView) findViewById(R.id.myTitle);
		if (myTitleText != null) {
			myTitleText.setText("Account Center");
			Typeface robotoThin = Typeface.createFromAsset(getAssets(),
					"RonniaReg.otf");
			myTitleText.setTypeface(robotoThin);
		}

		ImageView backBtn = (ImageView) findViewById(R.id.heading_icon);
		backBtn.setOnClickListener(new HomeClickListener(this));

		// Restart on clicking app logo
		ImageView logo = (ImageView) findViewById(R.id.mainLogo);
		logo.setOnClickListener(new HomeRestartClickListener(this));

		SharedPreferences languagePref = getSharedPreferences("language_prefrence", MODE_PRIVATE);
		selectedPosition = languagePref.getInt("pos", 0);
		// Position 0 gives en, 1 gives si and 2 gives ta, each with its own asset font.
		if (selectedPosition == 0) 
		{
			typeface = Typeface.createFromAsset(context.getAssets(), "RonniaReg.otf");
			language = "en";
		} 
			else if (selectedPosition == 1) 
			{
			typeface = Typeface.createFromAsset(context.getAssets(), "fm_abhay.otf");
			language = "si";
		}
			else if (selectedPosition == 2) 
			{
			typeface = Typeface.createFromAsset(context.getAssets(), "Bamini.otf");
			language = "ta";
		}
		
		// get user selected number
		SharedPreferences sharedPref = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);

		primaryNo = sharedPref.getString("primary_no", null);
		infocusNo = sharedPref.getString("infocus_no", null);
		String platform = sharedPref.getString("platform", null);
		
		TextView infocusMobileTV = (TextView) findViewById(R.id.infocusMobileCommon);
		if (infocusNo != null) {
			infocusMobileTV.setText(infocusNo);
		}


		// Heading and icon are set before the first history request is sent below.
		TextView headingText = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
		headingText.setText(R.string.activity_mysubscription_heading);
		headingIcon.setImageResource(R.drawable.mysub_heading_ico); 

		// server address
		serverAddress = getResources().getString(R.string.server_address);

		// get subscription list

		submitSubscriptionQuery(serverAddress + "service/vas/gethistoryapi",
				"123456", primaryNo, infocusNo);

		
	}

}
