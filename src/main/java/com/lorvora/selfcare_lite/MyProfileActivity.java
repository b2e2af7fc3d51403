/*
 * Shows the signed-in user's profile and lets them confirm an email, add a secondary number or
 * change language. onCreate reads the language position and the session numbers from shared
 * preferences and fills the labels. It then posts a profile request through submitPlatformLang.
 * Every request method builds a POST RequestParams carrying a verification code and the primary
 * number, and hands it to its own task. The response handlers receive raw JSON or null, and null
 * is shown as a network-failure toast or a retry dialog. Calling the help line may first ask for
 * CALL_PHONE and then finish in onRequestPermissionsResult under request code 100.
 */
package com.lorvora.selfcare_lite;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvora.selfcare_lite.model.Form;
import com.lorvora.selfcare_lite.model.Profile;
import com.lorvora.selfcare_lite.model.SessionInfo;
import com.lorvora.selfcare_lite.parser.EmailConfirmParser;
import com.lorvora.selfcare_lite.parser.MobileListParser;
import com.lorvora.selfcare_lite.parser.ProfileParser;
import com.lorvora.selfcare_lite.parser.StatusParser;

import java.util.List;
import java.util.Map;

public class MyProfileActivity extends BaseSessionActivity {
	
	 /**
	  * showProfileDetails fills firstNameEdit from the profile's email value, emailEdit from its
	  * last-name value, addressEdit from its street and nicEdit from its city.
	  */
	 EditText firstNameEdit,emailEdit,addressEdit,nicEdit; //first=name,email=lastname
	 /**
	  * Read from "user_session_data" in onCreate, so any of them is null when its key was never
	  * stored; the profile request sends primaryPlatform, not platform.
	  */
	 String primaryNo,platform,primaryPlatform, isCocp ;
	 String messageForNoPersonalDetails;
	/**
	 * Static, so it is shared by every instance; each onCreate reloads it from resources, and
	 * request URLs are built by appending a service path to it.
	 */
	static String serverAddress = "";
	Button confirmButton;
	final Context context = this;
	/**
	 * Starts false and gates both toasts in onProfileLoaded.
	 */
	boolean showMessages=false;
	/**
	 * Put back to 0 by onProfileLoaded when the email field is locked again.
	 */
	int emailEditMode=0;
	String language;
	String enteredEmail;
	/**
	 * Index stored under "pos": 0 maps to en, 1 to si, 2 to ta; it is passed to ToastUtil with
	 * localized strings, while hard-coded English messages pass 0 instead.
	 */
	static int languagePosition = 0;

	/**
	 * SECONDARY NUMBER SUBMIT
	 * 
	 * @param reqUrl
	 * @param vCode
	 * @param primaryNo
	 * @param secondaryNumber
	 */

	void submitSecondaryNumber(String reqUrl, String vCode,
			String primaryNo, String secondaryNumber) {

		// Sends the verification code together with the primary and secondary numbers.
		RequestParams apiRequest = new RequestParams();
		apiRequest.setMethod("POST");
		apiRequest.setUrl(reqUrl);
		apiRequest.addParam("verification_code", vCode);
		apiRequest.addParam("primary_no", primaryNo);
		apiRequest.addParam("secondary_number", secondaryNumber);

		// The secondary-number submit goes to AddConnectionTask. Each call starts a new task, so
		// repeated taps send repeated requests.
		new AddConnectionTask(this).execute(apiRequest);
	}
	
	/**
	 * Set Profile user details
	 * @param reqUrl
	 * @param vCode
	 * @param primaryNo
	 * @param platform
	 * @param lang
	 */
	final  void submitPlatformLang(String reqUrl, String vCode,
			String primaryNo, String platform, String lang) {

		// onCreate calls this once on start, with primaryPlatform and the language code chosen
		// from the stored position.
		RequestParams apiRequest = new RequestParams();
		apiRequest.setMethod("POST");
		apiRequest.setUrl(reqUrl);
		apiRequest.addParam("verification_code", vCode);
		apiRequest.addParam("primary_no", primaryNo);
		apiRequest.addParam("platform", platform);
		apiRequest.addParam("lang", lang);
		new ProfileLoadTask (this).execute(apiRequest);
	}
	
	/**
	 * EMAIL SUBMIT
	 * 
	 * @param reqUrl
	 * @param vCode
	 * @param primaryNo
	 * @param formValues
	 */

	void submitEmail(String reqUrl, String vCode, String primaryNo,
			Map<String, String> formValues) {

		// formValues must hold both "email" and "is_confirm": Map.get returns null for a missing
		// key, and toString on that throws NullPointerException.
		RequestParams apiRequest = new RequestParams();
		apiRequest.setMethod("POST");
		apiRequest.setUrl(reqUrl);
		apiRequest.addParam("verification_code", vCode);
		apiRequest.addParam("primary_no", primaryNo);
		apiRequest.addParam("email", formValues.get("email").toString());
		apiRequest.addParam("is_confirm", formValues.get("is_confirm").toString());
		new ProfileDataTask(this).execute(apiRequest);
	}

	/**
	 * when No personal data
	 * 
	 */
	
	final void showNoPersonalDataDialog() {

		
		// The dialog cannot be cancelled, so the user has to pick either the call button
		// (CallNowClickListener) or the cancel button.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.activity_myprofile_confirmprompt_no_heading);
		builder.setMessage(R.string.activity_myprofile_confirmprompt_no_personal_datamsg)
				.setCancelable(false)
				.setPositiveButton(R.string.activity_myprofile_confirmprompt_no_positive_btn,
						new CallNowClickListener(
								MyProfileActivity.this))
				.setNegativeButton(R.string.activity_myprofile_confirmprompt_no_negative_btn,
						new ConfirmCancelClickListener(
								MyProfileActivity.this));
		builder.create().show();

	}

	/**
	 * request mobile list
	 * 
	 * @param reqUrl
	 * @param vCode
	 * @param primaryNo
	 * @param platform
	 * @param isCocp
	 */

	final void requestMobileList(String reqUrl, String vCode,String primaryNo, String platform,String isCocp) {

		// The lang parameter comes from the language field, not from an argument, so onCreate must
		// have set it before this runs.
		RequestParams apiRequest = new RequestParams();
		apiRequest.setMethod("POST");
		apiRequest.setUrl(reqUrl);
		apiRequest.addParam("verification_code", vCode);
		apiRequest.addParam("primary_no", primaryNo);
		apiRequest.addParam("platform", platform);
		apiRequest.addParam("is_cocp", isCocp);
		apiRequest.addParam("lang", language);
		new MobileListTask(this).execute(apiRequest);
	}
	
	/*
	 * ADD NEW MOBILE CONNECTION
	 */
	
	protected void onAddConnectionResponse(String responseJson) {

		// A null response means the task got no reply, and it is reported as a network failure.
		if (responseJson != null) {
			
			SessionInfo sessionInfo = StatusParser.parse(responseJson);

			// A null parse result shows nothing at all; only isLoggedIn decides between the
			// success and failure toasts.
			if (sessionInfo != null) {
				
				if (sessionInfo.isLoggedIn()) {
					
					ToastUtil.showStyledToast(getString(R.string.add_connection_success), context, languagePosition);
					
				} else {
					
					ToastUtil.showStyledToast("Sorry, Failed to add new connection", context, 0);
				}
			}

		} else {
			ToastUtil.showStyledToast(getResources().getString(R.string.error_network_failure), context, 0);
		}

	}
	
	/*
	 * NIC ONCLICK RESPONSE. HERE WE POPULATE MOBILE LIST FOR GIVEN NIC.
	 */
	
	protected void onMobileListResponse(String responseJson) {

		if (responseJson != null) {
			// Only the first entry decides the outcome, so a non-null list is expected to have at
			// least one entry; get(0) on an empty list throws IndexOutOfBoundsException.
			List<Form> mobiles = MobileListParser.parse(responseJson);
			
			if (mobiles != null) {
				// When the first entry is marked submitted, the whole list is shown in a dialog;
				// otherwise the first entry's body is shown as the message.
				if (mobiles.get(0).isSubmitted()) {
					final OtherConnectionAdapter mobileConnectionAdapter = new OtherConnectionAdapter(this, android.R.layout.simple_list_item_1,  R.id.textView1,  mobiles);
					final View promptsView = LayoutInflater.from(context).inflate(R.layout.prompt_add_connection, null);
					final ListView mobileConnectionListView = (ListView) promptsView.findViewById(R.id.list);
					mobileConnectionListView.setAdapter(mobileConnectionAdapter);
					final AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setView(promptsView);
					final AlertDialog alertDialog = builder.create();
					alertDialog.show();
					// The listener is attached after show() and is given the dialog built above.
					mobileConnectionListView.setOnItemClickListener(new SecondaryNumberItemClickListener (this, alertDialog));
				} else {
					ToastUtil.showStyledToast(mobiles.get(0).getBody(), context, languagePosition);
				}
				
				
			} else {
				ToastUtil.showStyledToast("Sorry, Mobile(s) not found for your NIC", context, 0);
			}
		} else {
			// No reply: the retry button goes through SecondaryLoadNicClickListener and the cancel
			// button through ProfileExitClickListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn,
							new SecondaryLoadNicClickListener(this))
					.setNegativeButton(R.string.error_cancel_btnlbl,
							new ProfileExitClickListener(this));
			builder.create().show();

		}

	}

	final void callHelpline() {
		
		// Without the permission, the call is only requested here with code 100 and is placed
		// later in onRequestPermissionsResult, which dials the same number; with the permission,
		// ACTION_CALL starts at once.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CALL_PHONE }, 100);

		} else {
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:5550100"));
			startActivity(intent);

		}

	}

	protected void onProfileLoaded(String responseJson) {
		if (responseJson != null) {
			// Any non-null parse result counts as success, whatever its content.
			Profile myProfileData = EmailConfirmParser.parse(responseJson);
					
				if (myProfileData != null) {
					if(showMessages)
					{
					   // The toast text is the parsed profile's first-name value.
					   ToastUtil.showStyledToast(myProfileData.getFirstName(), context, 0);
					}
					// Hides the confirm button and makes the email field lose both focus modes;
					// clearing only setFocusable would still let touch give it focus.
					confirmButton.setVisibility(View.GONE);
					emailEdit.setFocusable(false);
					emailEdit.setFocusableInTouchMode(false);
					emailEditMode=0;
				}

		} else {
			
			// With showMessages false, a failed reply is silent.
			if(showMessages)
			{
				ToastUtil.showStyledToast(getResources().getString(
						R.string.error_network_failure), context, 0);
			}

		}


	}
	
	/**************************************************** profile details when first loading the page*********************************************************/
	protected void showProfileDetails(String responseJson) {

		// Fields are filled only for an active profile; an inactive or unparsable one leaves the
		// layout as it is.
		if (responseJson != null) {
			Profile profileInfo = ProfileParser.parse(responseJson);

			if (profileInfo != null) {
				if (profileInfo.isActive()) {
					
					//Set first name
					if (!TextUtils.isEmpty(profileInfo.getEmail()) && profileInfo.getEmail() != null&& !profileInfo.getEmail().equals("null")) 
					{
						// Each field is filled only when its value is non-empty and is not the
						// literal text "null".
						firstNameEdit.setText(profileInfo.getEmail());
						// getZip must not be null here, or equalsIgnoreCase throws; a value of "0"
						// switches this field to sans serif, and any other value keeps the
						// layout's font.
						if(profileInfo.getZip().equalsIgnoreCase("0"))
						{
						    firstNameEdit.setTypeface(Typeface.SANS_SERIF);
						}
						
					}
					
					//Set email
					if (!TextUtils.isEmpty(profileInfo.getLastName()) && profileInfo.getLastName() != null&& !profileInfo.getLastName().equals("null")) 
					{
						emailEdit.setText(profileInfo.getLastName());
						emailEdit.setTypeface(Typeface.SANS_SERIF);
					}
					//set address
					if (!TextUtils.isEmpty(profileInfo.getStreet()) && profileInfo.getStreet() != null&& !profileInfo.getStreet().equals("null")) 
					{
						addressEdit.setText(profileInfo.getStreet());
						// Same rule as above, with getWebsite deciding the font of the address
						// field.
						if(profileInfo.getWebsite().equalsIgnoreCase("0"))
						{
							addressEdit.setTypeface(Typeface.SANS_SERIF);
						}
						
						if (profileInfo.getStreet().equalsIgnoreCase("unavailable") 
						|| (String.valueOf(profileInfo.getStreet().charAt(0)).equalsIgnoreCase("<"))) 
						{
							if(language.equals("si"))
							{
								Typeface sinhalaTypeface = Typeface.createFromAsset(getAssets(), "fm_abhay.otf");
								addressEdit.setTypeface(sinhalaTypeface);
								
							}
							else if(language.equals("ta"))
							{
								Typeface tamilTypeface = Typeface.createFromAsset(getAssets(), "Bamini.otf");
								addressEdit.setTypeface(tamilTypeface);
								
							}
							addressEdit.setText(R.string.myprofile_name_not_found);
							
							
						}
						
					}
					//set NIC
					if (!TextUtils.isEmpty(profileInfo.getCity()) && profileInfo.getCity() != null&& !profileInfo.getCity().equals("null")) 
					{						
						nicEdit.setText(profileInfo.getCity());
						// getCountry decides the font of the NIC field, in the same way getZip
						// does for the first field.
						if(profileInfo.getCountry().equalsIgnoreCase("0"))
						{
							nicEdit.setTypeface(Typeface.SANS_SERIF);
						}
						
					}
					//for email confirm button
					if (!TextUtils.isEmpty( profileInfo.getPhone()) && profileInfo.getPhone()!=null && profileInfo.getPhone().equalsIgnoreCase("1")) 
					{
						confirmButton.setVisibility(View.GONE);
						
					}
			//1 when there is no personal data registered
					
					if (profileInfo.getState().equalsIgnoreCase("1")) {
						showNoPersonalDataDialog();
						
					}

				}
			}
		} else {
			// No reply on first load: the retry button uses ProfileRetryClickListener and the
			// cancel button uses ExitClickListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setPositiveButton(R.string.error_retry_btn,
							new ProfileRetryClickListener(this))
					.setNegativeButton(R.string.error_cancel_btnlbl,
							new ExitClickListener(this));

			builder.create().show();

		}

	}
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, and the custom title layout is
		// applied only if the feature was accepted.
		final boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_myprofile);
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}
		
		TextView myTitleText = (TextView) findViewById(R.id.myTitle);
		// myTitle may be null, for example when the custom title was refused, so the text and font
		// are set only when it is found.
		if (myTitleText != null) {
			myTitleText.setText("Account Center");
			Typeface robotoThin = Typeface.createFromAsset(getAssets(),"RonniaReg.otf");
			myTitleText.setTypeface(robotoThin);
		}
		
		ImageView backBtn = (ImageView) findViewById(R.id.heading_icon);
		backBtn.setOnClickListener(new HomeClickListener(this));
		
		// Restart on clicking app logo
		ImageView logo = (ImageView) findViewById(R.id.mainLogo);
		logo.setOnClickListener(new HomeRestartClickListener(this));
		
		// Get user preference

				SharedPreferences shared = getSharedPreferences(
						"language_prefrence", Context.MODE_PRIVATE);
				 // Defaults to 0 (English) when no language has been saved yet.
				 languagePosition = shared.getInt("pos", 0);
				 

		

				TextView headingText = (TextView) findViewById(R.id.heading);
				ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
				headingText.setText(R.string.activity_myprofile_heading);
				headingIcon.setImageResource(R.drawable.profile);
				
				serverAddress = getResources().getString(R.string.server_address);

				// get user selected number
				SharedPreferences sharedPref = getSharedPreferences(
						"user_session_data", Context.MODE_PRIVATE);

				primaryNo = sharedPref.getString("primary_no", null);

				platform = sharedPref.getString("platform", null);
				primaryPlatform = sharedPref.getString("primary_platform", null);
				isCocp = sharedPref.getString("is_cocp", null);

				 // The same key is read again to pick the request language; any value outside 0–2
				 // falls back to "en", so a stored 5 gives "en".
				 int position = shared.getInt("pos", 0);

					if (position == 0) {
						
						language = "";
						language = "en";
						
					} else if (position == 1) {
						
						language = "";
						language = "si";
						
					} else if (position == 2) {
						
						language = "";
						language = "ta";
						
					} else {
						
						language = "";
						language = "en";
						
					}

				String infocusNo = sharedPref.getString("infocus_no", null);

				TextView infocusMobileTV = (TextView) findViewById(R.id.infocusMobileCommon);
				

				// The header shows the in-focus number only when it is stored; the setText further
				// down passes it even when null, and a TextView shows empty text in that case.
				if (infocusNo != null) {
					infocusMobileTV.setText(infocusNo);
				}
					
					
				
				
			
				/************************ set texts and custom fonts of digital engaged texts**************************/
				((TextView) findViewById(R.id.lblprimary)).setText(R.string.activity_myprofile_tvprimaryno);//primary no
				((TextView) findViewById(R.id.infocuslbl)).setText(R.string.activity_myprofile_tvinfocusno);//infocus no
							
				/******************************* set primary and infocus numbers ***********************************/			
				((TextView) findViewById(R.id.primary)).setText(primaryNo);
				((TextView) findViewById(R.id.infocus)).setText(infocusNo);
				

				//call profile details function when first loading
				submitPlatformLang(serverAddress + "service/profile/get", "123456",
						primaryNo, primaryPlatform,language);
				
				
				                /*********fields + functions*************/

				firstNameEdit=(EditText)findViewById(R.id.firstName);
				// These fields are looked up only after the profile request above has been
				// started, and showProfileDetails and onProfileLoaded write to them.
				emailEdit=(EditText)findViewById(R.id.emailAddress);
				nicEdit=(EditText)findViewById(R.id.nic);
				addressEdit=(EditText)findViewById(R.id.address);
				
				
				Typeface robotoThin = Typeface.createFromAsset(getAssets(),
						"RonniaReg.otf");
				
				Button enambleEdit=(Button)findViewById(R.id.enambleEmail);
				
				// The enable button and a tap on the email field each get their own listener,
				// built with this activity.
				enambleEdit.setOnClickListener(new ProfileFocusClickListener(this));
				emailEdit.setOnClickListener(new EnableEditClickListener(this));
												
							
							//email confirm button
				
							confirmButton = (Button) findViewById(R.id.confirm);
							confirmButton.setOnClickListener(new ProfileConfirmClickListener(this));
							//add mobile secondary number button
							final Button newConnectionBtn = (Button) findViewById(R.id.addNewConnection);
							newConnectionBtn.setOnClickListener(new AddConnectionClickListener(this));
							final Button switchToSimpleView = (Button) findViewById(R.id.btnSwitchView);
							switchToSimpleView.setOnClickListener(new SwitchViewClickListener(this));
							
							/*********************** intilize language spinner drop down ******************/
							
							
							final Spinner languageSpinner=(Spinner)findViewById(R.id.language);
							
							// This is the same preferences file that languagePosition was read
							// from, and its editor is passed to the spinner listener.
							SharedPreferences languagePref = getSharedPreferences("language_prefrence", MODE_PRIVATE);
							
							final SharedPreferences.Editor languageEditor = languagePref.edit();
							
							String [] labels = getResources().getStringArray(R.array.languages_arrays);
							
							LanguageSpinnerAdapter adapter = new LanguageSpinnerAdapter(this, 
							this,
							R.layout.spinner_row, 
							labels);

							languageSpinner.setAdapter(adapter);
							// The spinner starts on the stored position, so it shows the current
							// language.
							languageSpinner.setSelection(languagePosition);
							languageSpinner.setOnItemSelectedListener(new LanguageSelectedListener(this, languageSpinner, languageEditor));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Code 100 matches the request made in callHelpline. The permission is checked again
		// before ACTION_CALL, which needs it. A denial or an empty result shows a toast, and any
		// other request code goes to the superclass.
		switch (requestCode) {
			case 100: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (ActivityCompat.checkSelfPermission(MyProfileActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse("tel:5550100"));
						startActivity(intent);
					}
				} else {
					ToastUtil.showStyledToast("This app requires call phone permission to complete the action ", this, 0);
				}
				return;
			}
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
