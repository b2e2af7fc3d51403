/*
 * Shows the details of one value-added product and lets the user activate it, deactivate it or
 * pick a language for it. onCreate copies the product fields from the launching Intent, maps the
 * stored language position to a code and reads the session numbers. It also attaches prompt
 * listeners, each given this activity, to the activate and deactivate buttons. sendActivateRequest
 * and sendLanguageRequest each post to a URL given by the caller, with the session numbers, the
 * product id and the current language code. They run through VasInfoLoadTask and
 * VasLanguageActivationTask respectively. showLanguageDialog offers the language list, and
 * onActivateResponse and onLanguageActivationResponse handle a response string in the same way.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.LoginRequest;
import com.lorvora.selfcare_lite.parser.DataStatusParser;

public class VasInfoActivity extends BaseSessionActivity {
	
	String primaryNo;
	String infocusNo;
	String vasId = "0";
	String vasName = "0";
	String vasDescription = "0";
	/**
	 * Every product field starts as "0" and is overwritten in onCreate by an Intent extra, which
	 * becomes null when its key is missing.
	 */
	String vasIsMagic = "0";
	String vasCatId = "0";
	String vasIsSms = "0";
	/**
	 * The activity itself, held so that showLanguageDialog can read resources through it.
	 */
	final Context context = this;
	static String serverAddress = "";
	
	/**
	 * Sent as the "lang" field with every request; it stays "en" when the stored position is not
	 * 0, 1 or 2, since the mapping below has no fallback branch.
	 */
	String language = "en";
	int languagePos = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_vas_info);
        if ( customTitleSupported ) {
    	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
    	}
        TextView myTitleText = (TextView) findViewById(R.id.myTitle);
	    if ( myTitleText != null ) {
	    	myTitleText.setText("My Carrier Lite");
	    	myTitleText.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
	    }
	    
	    ImageView image = (ImageView) findViewById(R.id.heading_icon);
	    image.setOnClickListener(new HomeClickListener(VasInfoActivity.this));
	    image = (ImageView) findViewById(R.id.mainLogo);
	    image.setOnClickListener(new HomeRestartClickListener(VasInfoActivity.this));
	    
        TextView heading = (TextView) findViewById(R.id.heading);
	    ImageView headingImage = (ImageView) findViewById(R.id.heading_icon);
	    heading.setText(R.string.activity_vas_heading);
	    headingImage.setImageResource(R.drawable.vas);
	    
	    Intent intent = getIntent();
	    vasId = intent.getStringExtra("vas_id");
	    vasName = intent.getStringExtra("vas_name");
	    vasCatId = intent.getStringExtra("vas_cat_id");
	    vasDescription = intent.getStringExtra("vas_desc");
	    vasIsMagic = intent.getStringExtra("vas_is_magic");
	    vasIsSms = intent.getStringExtra("vas_is_sms");

	    TextView subHeading = (TextView) findViewById(R.id.subHeading);

	    subHeading.setText(vasName);
	    
	    SharedPreferences languagePrefImp = getSharedPreferences("language_prefrence", MODE_PRIVATE);
	    languagePos = languagePrefImp.getInt("pos", 0);
	    
	    // Maps 0 to "en", 1 to "si" and 2 to "ta"; a stored 4, for example, keeps the initial
	    // "en".
	    if ( languagePos == 0 ) {
	    	language = "en";
	    } else if ( languagePos == 1 ) {
	    	language = "si";
	    } else if ( languagePos == 2) {
	    	language = "ta";
	    }
	    
	    SharedPreferences sharedPrefs = getSharedPreferences("user_session_data", MODE_PRIVATE);
		primaryNo = sharedPrefs.getString("primary_no", null);
		infocusNo = sharedPrefs.getString("infocus_no", null);
		
		serverAddress = getResources().getString(R.string.server_address);
		
		TextView infocusText = (TextView) findViewById(R.id.infocusMobileCommon);
	    if (infocusNo != null)
	    	infocusText.setText(infocusNo);
	    
	    TextView vasNameText = (TextView) findViewById(R.id.vasName);
	    TextView vasDescText = (TextView) findViewById(R.id.vasDescription);
	    TextView vasIsMagicText = (TextView) findViewById(R.id.hiddenIsmagic);
	    
	    if (vasName != null)
	    	vasNameText.setText(vasName);
	    if (vasName != null)
		    vasDescText.setText(vasDescription);
	    if ( vasName != null )
	    	vasIsMagicText.setText(vasIsMagic);

	    Button activate = (Button) findViewById(R.id.vasActivate);
	    new ArrayAdapter<String>(this,
					android.R.layout.simple_selectable_list_item,
					getResources().getStringArray(R.array.languages_arrays));
	    activate.setOnClickListener(new VasInfoPromptClickListener(VasInfoActivity.this));
	    
	    Button deActivate = (Button) findViewById(R.id.vasDeactivate);
	    
	    // The deactivate button is made visible only when the vas_is_sms extra is "1"; otherwise
	    // it keeps its visibility from the layout, though its listener is attached either way.
	    if ( vasIsSms.equalsIgnoreCase("1") )
	    	deActivate.setVisibility(Button.VISIBLE);
	    deActivate.setOnClickListener(new VasInfoDeactivatePromptClickListener(VasInfoActivity.this));
	}
	
	final void sendActivateRequest(String url, String verification_code, String primary, String infocus, String vas_id) {

		RequestParams requestParams = new RequestParams();
		requestParams.setMethod("POST");
		requestParams.setUrl(url);
		requestParams.addParam("verification_code", verification_code);
		requestParams.addParam("primary_no", primary);
		requestParams.addParam("infocus_no", infocus);
		requestParams.addParam("vas_id", vas_id);
		requestParams.addParam("lang", language);

		VasInfoLoadTask task = new VasInfoLoadTask(this);
		task.execute(requestParams);
	}
	
	/**
	 * Sends two language values: "language" is the product language chosen by the caller, while
	 * "lang" is the interface language from the preferences.
	 */
	final void sendLanguageRequest(String url, String verification_code, String primary, String infocus, String vas_id, String vas_lang) {

		RequestParams requestParams = new RequestParams();
		requestParams.setMethod("POST");
		requestParams.setUrl(url);
		requestParams.addParam("verification_code", verification_code);
		requestParams.addParam("primary_no", primary);
		requestParams.addParam("infocus_no", infocus);
		requestParams.addParam("vas_id", vas_id);
		requestParams.addParam("language", vas_lang);
		requestParams.addParam("lang", language);

		VasLanguageActivationTask task = new VasLanguageActivationTask(this);
		task.execute(requestParams);
	}
	
	/**
	 * The rows come from the languages_arrays resource, drawn with spinner_row; a tapped row is
	 * handled by VasActivationListener and the cancel button by VasInfoDismissListener.
	 */
	final void showLanguageDialog() {
		
		final String[] languages = context.getResources().getStringArray(R.array.languages_arrays);
		AlertDialog.Builder dialog = new AlertDialog.Builder(
			VasInfoActivity.this); 
		dialog.setTitle(R.string.activity_vas_musicmagic_language_popup_lbl); 
		dialog.setAdapter(new VasLanguageSpinnerAdapter(
			VasInfoActivity.this, VasInfoActivity.this, R.layout.spinner_row,
			languages), new VasActivationListener(VasInfoActivity.this));
		dialog.setNegativeButton(R.string.activity_switchview_prompt_btncancel, new VasInfoDismissListener(VasInfoActivity.this));
    	dialog.create().show();
	}
	
	protected void onActivateResponse(String response) {

		if (response != null) {
			
			LoginRequest activation = DataStatusParser.parse(response);
			
			if (activation != null) {
				// The message shown comes from getPassword of the parsed LoginRequest and is
				// styled according to languagePos.
				ToastUtil.showStyledToast(activation.getPassword(), VasInfoActivity.this, languagePos);
				Log.d("server response", response);
			} else {
				Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG).show();
			}
		} else {
			// A null response gives only a toast, with no retry dialog as on the list screens.
			Toast.makeText(getApplicationContext(), R.string.error_network_failure, Toast.LENGTH_LONG).show();
		}
		
	}
	
	protected void onLanguageActivationResponse(String response) {

		if (response != null) {
			
			LoginRequest activation = DataStatusParser.parse(response);
			
			if (activation != null) {
				ToastUtil.showStyledToast(activation.getPassword(), VasInfoActivity.this, languagePos);
				Log.d("server response", response);
			} else {
				Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(getApplicationContext(), R.string.error_network_failure, Toast.LENGTH_LONG).show();
		}
		
	}
}
