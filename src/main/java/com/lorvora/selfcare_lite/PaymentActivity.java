/*
 * Starts a payment for an amount and mobile number and shows the gateway page in a WebView.
 * onCreate reads the stored session numbers and platform, takes amount and mobile from the intent
 * extras, picks a language code and calls startPayment. handlePaymentResponse turns a gateway
 * reply into a loaded page, a message dialog, or a retry prompt. Pressing back resets the locale
 * and custom font for Sinhala or Tamil before closing.
 */
package com.lorvora.selfcare_lite;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.Step;
import com.lorvora.selfcare_lite.parser.ShareLinkParser;

import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled") public class PaymentActivity extends BaseSessionActivity{
	
	/**
	 * primaryNo, infocusNo and platform come from user_session_data and are null when absent;
	 * amount and mobile come from the intent extras.
	 */
	String primaryNo,infocusNo,platform,amount,mobile;
	TextView warningView;
	Button closeButton;
	WebView webView;
	private static String serverAddress = "";
	
	String language;
	
	/**
	 * Raw saved position from language_prefrence; restoreLanguage uses it directly, while language
	 * holds the derived code.
	 */
	int languageIndex;
	
	//Start*******Logic to close the window
	final void restoreLanguage(){
		// Index 1 applies the si locale and Sinhala font, 2 the ta locale and Tamil font; 0 and
		// any other value change nothing.
		if(languageIndex == 1){
		    Locale myLocale = new Locale("si");
	        Locale.setDefault(myLocale);
	        android.content.res.Configuration config = new android.content.res.Configuration();
	        config.locale = myLocale;
	        // updateConfiguration changes the base context's resources, so strings loaded after
	        // this use the new locale.
	        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

	        FontOverrider.setCustomFont(getApplicationContext(),"SERIF", "fm_abhay.otf");
		}
		else if(languageIndex == 2){
			 Locale myLocale = new Locale("ta");
		        Locale.setDefault(myLocale);
		        android.content.res.Configuration config = new android.content.res.Configuration();
		        config.locale = myLocale;
		        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		        FontOverrider.setCustomFont(getApplicationContext(),"SERIF", "Bamini.otf");
		}
	}
	//End*******Logic to close the window
	
	//Start*******Logic to initialize payments
	final void startPayment(){
		// Every parameter comes from fields set in onCreate, so this must run after them, as
		// onCreate does.
		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(serverAddress+"service/gateway/set");
		request.addParam("verification_code", "123456");
		request.addParam("primary_no",primaryNo);
		request.addParam("infocus_no", infocusNo);
		request.addParam("platform", platform);
		request.addParam("mobile", mobile);
		request.addParam("amount", amount);
		request.addParam("lang", language);
		new PaymentTask(this).execute(request);
	}
	//End*******Logic to initialize payments
	
	protected void handlePaymentResponse(String result){	
		if(result != null)
		{
			// A null Step means the reply could not be parsed into one, which closes the screen
			// with a toast.
			Step step = ShareLinkParser.parse(result);
			
			if(step != null){
				// A done step carries the page address in its description; otherwise its title
				// holds a message for the user.
				if(step.isDone()){
					if(step.getDescription() != null ){
						webView.setWebViewClient(new WebViewClient());
						webView.getSettings().setJavaScriptEnabled(true);
						webView.setWebChromeClient(new WebChromeClient());
						webView.loadUrl(step.getDescription());
						// This call replaces the plain WebViewClient set above, so
						// PaymentWebClient is the client attached as the page loads.
						webView.setWebViewClient(new PaymentWebClient(this));
					}
				}else{
					// The message dialog is non-cancelable, so its OK button, wired to
					// PaymentDismissListener, is the only way out.
					ProgressHelper.dismiss(this);
					new AlertDialog.Builder(this).setMessage(step.getTitle()).setCancelable(false)
					.setPositiveButton(R.string.activity_payment_btnok, new PaymentDismissListener(this))
					.create().show();
				}
			}else{
				ProgressHelper.dismiss(this);
				finish();
				Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG).show();
			}
			
		}
		else
		{
			ProgressHelper.dismiss(this);
			AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup).setCancelable(false)
			.setPositiveButton(R.string.error_retry_btn, new PaymentRetryListener(this))
			.setNegativeButton(R.string.error_cancel_btnlbl, new PaymentExitListener(this));
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		boolean customizeTitlePresent = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.prompt_pg);
		if(customizeTitlePresent){
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);	
		}
		
		TextView myTitle = (TextView) findViewById(R.id.myTitle);
		if(myTitle != null){
			myTitle.setText("My Airtel Lite");
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
			myTitle.setTypeface(typeFace);
		}
		
		//Logic for common field
		SharedPreferences prefs = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
		primaryNo = prefs.getString("primary_no", null);
		infocusNo = prefs.getString("infocus_no", null);
		platform = prefs.getString("platform", null);
		
		//Request data
		Bundle bundle = getIntent().getExtras();
		amount = bundle.getString("amount");
		mobile = bundle.getString("mobile");
		
		//Start******set heading
		TextView infocusMobile = (TextView)findViewById(R.id.infocusMobileCommon);
		if(infocusNo != null)
			infocusMobile.setText(infocusNo);
		//End******set heading
		
		ImageView headingIcon = (ImageView)findViewById(R.id.heading_icon);
		TextView headingHolder = (TextView)findViewById(R.id.heading);
		warningView = (TextView)findViewById(R.id.warning_msg);
		webView = (WebView)findViewById(R.id.pgwebview);
		closeButton = (Button)findViewById(R.id.buttonClose);
		
		serverAddress = getResources().getString(R.string.server_address);
		
		// Index 0 maps to en, 1 to si and 2 to ta; unlike PINInsertionActivity, any other index
		// here falls back to en.
		languageIndex = getSharedPreferences("language_prefrence", Context.MODE_PRIVATE).getInt("pos", 0);
		
		if(languageIndex == 0){
			language = "en";
		}else if(languageIndex == 1){
			language = "si";
		}else if(languageIndex == 2){
			language = "ta";
		}else{
			language = "en";
		}
		
		headingHolder.setText(R.string.airtel_payment_heading);
		headingIcon.setImageResource(R.drawable.activity);
		
		startPayment();
		
		closeButton.setOnClickListener(new PaymentCloseListener(this));
	}
	
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back resets the locale first, then finishes; super still runs, so default key
	        // handling continues.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            restoreLanguage();
	            finish();
	        }
	         return super.onKeyDown(keyCode, event);
	    }
}
