/*
 * Screen for the main value-added-services catalog. onCreate sets up the custom title, the header
 * icons and the stored session values, then builds the catalog request through requestCatalog.
 * showCatalog turns a response string into a subscription menu and the parsed catalog list, or
 * offers retry or exit when the response is null. Back starts the home screen in a cleared task.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.parser.RingtoneListParser;

import java.util.List;

public class VasMainCatActivity extends BaseSessionActivity {

	String primaryNo,platform;
	/**
	 * The static server base address starts empty and is set from the server_address resource in
	 * onCreate before the first request.
	 */
	static String serverAddress="";

	/**
	 * Builds a POST carrying the verification code, primary number and platform, and hands it to a
	 * new VasMainCatLoadTask for execution.
	 */
	final void requestCatalog(String url,
			String verificationCode, String primaryNo, String platform) {

		
		RequestParams requestParams = new RequestParams();
		requestParams.setMethod("POST");
		requestParams.setUrl(url);
		requestParams.addParam("verification_code",verificationCode);	
		requestParams.addParam("primary_no",primaryNo);
		requestParams.addParam("platform",platform);
		
		
		new VasMainCatLoadTask(this)
				.execute(requestParams);
	}

	protected void showCatalog(String catalogResponse) {

		// A null response is treated as a network failure and leads to the retry dialog below.
		if(catalogResponse != null){
			
			// The subscriptions list comes from a fixed string array, so it is filled whenever any
			// response arrives, even when parsing then fails.
			MySubscriptionAdapter mySubscriptionAdapter =new  MySubscriptionAdapter(VasMainCatActivity.this,android.R.layout.simple_list_item_1,R.id.textView1,getResources().getStringArray(R.array.my_subscriptions_items));
			ListView subscription = (ListView) findViewById(R.id.list2);
			subscription.setAdapter(mySubscriptionAdapter);
			subscription.setOnItemClickListener(new MySubscriptionClickListener(this));
			
			List vasList = RingtoneListParser
					.parse(catalogResponse);
			// A null parse result leaves the main list without an adapter and shows a
			// data-not-found toast.
			if(vasList != null){
				MainVasAdapter mainVasAdapter = new MainVasAdapter(
					VasMainCatActivity.this, android.R.layout.simple_list_item_1,
					R.id.textView1, vasList);
				ListView mainPanel = (ListView) findViewById(R.id.list);
				mainPanel.setAdapter(mainVasAdapter);
				mainPanel.setOnItemClickListener(new VasMainCatItemClickListener(this));
			}else{
				Toast.makeText(getApplicationContext(),R.string.error_data_not_found,Toast.LENGTH_LONG).show();
			}
		}else{
			// The dialog is not cancelable, so the user must pick retry or cancel, and
			// VasMainCatRetryListener or VasMainCatExitListener decides what follows.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                   .setCancelable(false)
                   .setPositiveButton(R.string.error_retry_btn, new VasMainCatRetryListener(this))
                   .setNegativeButton(R.string.error_cancel_btnlbl, new VasMainCatExitListener(this));
            
              	
            
            AlertDialog alert = builder.create();
            alert.show();
		}
		

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to run before setContentView. The custom title layout is
		// applied afterwards, and only if the feature was granted.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		
		setContentView(R.layout.activity_vas_main);
		
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
		}
		TextView title = (TextView) findViewById(R.id.myTitle);
		
		// The title view may be absent, so it is checked before the text and the font are set.
		if(title!=null)
		{
		 title.setText("Example Selfcare");
		 Typeface fontType = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
		 title.setTypeface(fontType);
		 
		}
		
		ImageView navigateHome = (ImageView) findViewById(R.id.heading_icon);
		// heading_icon gets a home-navigation click handler here and is looked up again below to
		// set its image.
		navigateHome.setOnClickListener(new HomeNavigationListener(this));
		
		ImageView mainLogo = (ImageView) findViewById(R.id.mainLogo);
        mainLogo.setOnClickListener(new HomeRestartClickListener(this));

		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);

		heading.setText(R.string.activity_vas_heading);
		headingIcon.setImageResource(R.drawable.vas);
		
		SharedPreferences sharedPreferences = getSharedPreferences(
				"user_session_data", MODE_PRIVATE);
		
		// Missing session values stay null and are passed on to the catalog request as null.
		primaryNo = sharedPreferences.getString("primary_no", null);
		platform = sharedPreferences.getString("platform", null);
		TextView mobileTitle = (TextView) findViewById(R.id.infocusMobileCommon);
		String  infocusNoValue = sharedPreferences.getString("infocus_no", null);

		// With no stored infocus number, the mobile title keeps its layout text.
		if(infocusNoValue != null)
		{
			mobileTitle.setText(infocusNoValue);
		}
		
		Resources resources = getResources();
		// This must be set before requestCatalog below, which builds its URL from this address.
		serverAddress=resources.getString(R.string.server_address);
		
		String verificationCode = "123456";
		requestCatalog(serverAddress+"service/vas/catmain",verificationCode,primaryNo,platform);
		
	}
	
	
	/**
	 * The Back key starts HomeActivity in a cleared task before the default handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  { 
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        Intent intent=new Intent();
	        intent.setClass(VasMainCatActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
	        startActivity(intent);
	    }
	    return super.onKeyDown(keyCode, event);
	}

	

}
