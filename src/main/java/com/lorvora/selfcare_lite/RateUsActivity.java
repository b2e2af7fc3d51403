package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.Contact;
import com.lorvora.selfcare_lite.parser.RatingParser;
import com.lorvora.selfcare_lite.parser.RatingSubmitParser;

/**
 * Rating screen: loads the average rating when opened and lets the user submit a rating with a
 * comment; both calls run as background tasks that call back into this activity.
 */
public class RateUsActivity extends BaseSessionActivity {

	String primaryNo;

	final Context context = this;
	Typeface typeface = null;
	String languageCode = "";

	// Server REST API addresses
	static String serverAddress = "";

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, otherwise the custom title cannot
		// be requested.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_rateus);
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}
		TextView title = (TextView) findViewById(R.id.myTitle);
        Typeface font;
		if (title != null) {
			title.setText("My Carrier Lite");
            font = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
            title.setTypeface(font);
		}
		// Attach a listener to "heading icon" which will call finish()
		// Which will exit current activity
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
		headingIcon.setOnClickListener(new HomeClickListener(this));

		// Attach a listener to main logo which will restart application
		ImageView mainLogo = (ImageView) findViewById(R.id.mainLogo);
		mainLogo.setOnClickListener(new HomeRestartClickListener(this));

		// Assign heading text and change heading icon dynamically
		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon1 = (ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_rateus_heading);
		headingIcon1.setImageResource(R.drawable.rateus);
		// Language index 0, 1 and 2 pick the font and language code; any other value leaves
		// typeface null and languageCode empty.
		int langPref = getSharedPreferences("language_prefrence", MODE_PRIVATE).getInt(
				"pos", 0);
		EditText desc = (EditText) findViewById(R.id.comment);
		if (langPref == 0) {

			typeface = Typeface.createFromAsset(context.getAssets(),
					"RonniaReg.otf");
			languageCode = "en";
		} else if (langPref == 1) {

			typeface = Typeface.createFromAsset(context.getAssets(),
					"fm_abhay.otf");
			languageCode = "si";
		} else if (langPref == 2) {
			typeface = Typeface.createFromAsset(context.getAssets(),
					"Bamini.otf");
			languageCode = "ta";

		}
		desc.addTextChangedListener(new  RateUsTextWatcher(this));

		// Retrieve phone number from saved session information if any available
		SharedPreferences userSessionPrefs = getSharedPreferences(
				"user_session_data", Context.MODE_PRIVATE);
		// primaryNo may be null when no session is saved; it is still sent as the primary_no
		// parameter.
		primaryNo = userSessionPrefs.getString("primary_no",
				null);

		// When a valid phone number exists in saved session preference,
		// make infocus number button visible
		TextView tvInfoc = (TextView) findViewById(R.id.infocusMobileCommon);
		String infoc_no = userSessionPrefs.getString("infocus_no",
				null);
		if (infoc_no != null) {
			tvInfoc.setText(infoc_no);
		}

		// Find server DNS address and store it in pre-defined global String
		serverAddress = getResources().getString(R.string.server_address);
		
		// The average is requested as soon as the screen opens, before the user rates anything.
		requestRatingAverage(serverAddress + "service/rating/average","123456",primaryNo);
		Button rateusbtn = (Button) findViewById(R.id.addComment);
		
		rateusbtn.setOnClickListener(new RateUsSubmitListener(this));
		
	}

	/**
	 * Submit request to server and update UI when a response received
	 * 
	 * @param url
	 * @param verificationCode
	 * @param phone
	 * @param rate
	 * @param comment
	 */
	
	final void submitRating(String url, String verificationCode, String phone, String rate,String comment) {
		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(url);
		request.addParam("verification_code", verificationCode);
		request.addParam("primary_no", phone);
		request.addParam("rate", rate);
		request.addParam("comment", comment);
		RateUsTask task = new RateUsTask(this);
		task.execute(new RequestParams[] { request });
	}
	
	private void requestRatingAverage(String url, String verificationCode, String phone) {
		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(url);
		request.addParam("verification_code", verificationCode);
		request.addParam("primary_no", phone);
		RateUsReportTask task = new RateUsReportTask(this);
		task.execute(new RequestParams[] { request });
	}

	/**
	 * A null result means no response; a null parse means the XML could not be read; isFavorite()
	 * on the parsed Contact is read as the success flag.
	 */
	protected void handleRatingResponse(String result) {
		if (result != null) {

			// Parse XML response received from server
			Contact reply = RatingSubmitParser.parse(result);

			if (reply != null) {

				// When operation successfully completed, display a success
				// message to user
				if (reply.isFavorite()) {
					
					// After a successful submit the average is fetched again so the displayed
					// figures include the new rating.
					requestRatingAverage(serverAddress + "service/rating/average","123456",primaryNo);
					 /* Inflate the layout for the toast */
				      LayoutInflater inflater = getLayoutInflater();
				      View layout =inflater.inflate(R.layout.toast_layout, 
				      (ViewGroup) findViewById(R.id.toast_layout_root));

				      /*Catch the layout text views by id */
				      TextView text = (TextView) layout.findViewById(R.id.text);
				      // typeface is null when the language index was not 0 to 2, and the toast
				      // then uses the default font.
				      text.setTypeface(typeface, Typeface.NORMAL);
				      text.setText(R.string.rateus_response);

				      

				      Toast toast= new Toast(getApplicationContext());
				      toast.setDuration(Toast.LENGTH_LONG);
				      toast.setView(layout);
				      toast.show();
				      
				} else {
					Toast.makeText(getApplicationContext(),
							"Sorry, Failed to add ratings, Possible network failure!",
							Toast.LENGTH_LONG).show();
				}
				Log.d("server response", result);
			} else {
				// In case a problem occurred while parsing, notify the user
				// about network failure
				Toast.makeText(getApplicationContext(),
						"Network Failure, Please Check your connectivity!",
						Toast.LENGTH_LONG).show();
			}
		} else {
			// In case server returned a null, notify the user about network
			// failure
			Toast.makeText(getApplicationContext(), R.string.error_network_failure,
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Fills in the average and the total from the parsed Contact; when isFavorite() is false
	 * nothing is shown and no message appears.
	 */
	protected void handleAverageResponse(String result) {
		if (result != null) {

			// Parse XML response received from server
			 Contact reply = RatingParser.parse(result);

			if (reply != null) {

				// When operation successfully completed, display the average
				// rating and the total to the user

				if (reply.isFavorite()) {

					TextView avg = (TextView) findViewById(R.id.avarage);
					RatingBar averageBar = (RatingBar) findViewById(R.id.ratingBar2);
					TextView total = (TextView) findViewById(R.id.totalVal);
					
					// getNickname() carries the average as text, for example "3.5";
					// Float.parseFloat throws on a null or non-numeric value.
					averageBar.setRating(Float.parseFloat(reply.getNickname()));
					avg.setText(reply.getNickname());
					// getAvatarUrl() carries the total count of ratings.
					total.setText(reply.getAvatarUrl());

					
				}
				Log.d("server response", result);
			} else {
				// In case a problem occurred while parsing, notify the user
				// about network failure
				Toast.makeText(getApplicationContext(), R.string.error_network_failure,
						Toast.LENGTH_LONG).show();
			}
		} else {
			// In case server returned a null, notify the user about network
			// failure
			Toast.makeText(getApplicationContext(), R.string.error_network_failure,
					Toast.LENGTH_LONG).show();
		}

	}

}
