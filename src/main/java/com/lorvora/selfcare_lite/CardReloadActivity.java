/*
 * Shows the recharge or payment history of the in-focus number and lets the user submit a voucher
 * recharge for it. onCreate reads the session and language preferences, picks the history endpoint
 * from platform, and posts the request through requestHistory. showRechargeHistory turns a reply
 * into a list and, when the first entry allows it, reveals the recharge form.
 * submitVoucherRecharge posts the voucher fields, and handleRechargeResponse reads a two-level
 * JSON reply and closes the screen on success. Both handlers treat a null response as a network
 * failure and open a retry dialog that cannot be dismissed without choosing a button.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.Event;
import com.lorvora.selfcare_lite.parser.PaymentListParser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardReloadActivity extends BaseSessionActivity {
	String primaryNo;
	String infocusNo;
	/**
	 * Static, so one value is shared by every instance. onCreate overwrites it from the
	 * server_address string resource before any request is built, and each request URL is this
	 * value followed by an endpoint path.
	 */
	static String serverAddress = "";
	EditText mobileInput ;
	EditText cardPinInput ;
	/**
	 * serialNo and mobileSuffix are not assigned in these methods; submitVoucherRecharge sends
	 * whatever they hold when it runs. lang is the two-letter code derived from the saved language
	 * position.
	 */
	String serialNo,mobileSuffix,lang;
	String platform;
	/**
	 * Position read from the language_prefrence store, also passed to ToastUtil so styled toasts
	 * follow the chosen language.
	 */
	int languagePos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customtitle = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_card_reload);
		if (customtitle) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
		}
		TextView titleView = (TextView) this.findViewById(R.id.myTitle);
		if (null != titleView) {
			titleView.setText("Mobile Selfcare");
			titleView.setTypeface(Typeface.createFromAsset(this.getAssets(),"RonniaReg.otf"));
		}
		ImageView headImg = (ImageView) findViewById(R.id.heading_icon);
		headImg.setOnClickListener(new HomeClickListener(this));
		ImageView logo = (ImageView)findViewById(R.id.mainLogo);
		logo.setOnClickListener(new HomeRestartClickListener(this));
		TextView infocusMobTx = (TextView)findViewById(R.id.infocusMobileCommon);
		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
		TextView historyLbl = (TextView) findViewById(R.id.historyLbl);
		cardPinInput = (EditText) findViewById(R.id.pgAmount);
		mobileInput = (EditText) findViewById(R.id.pgMobile);
		// Any missing key comes back null; infocusNo is only displayed when present.
		SharedPreferences sharedPref = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
		primaryNo = sharedPref.getString("primary_no", null);
		infocusNo = sharedPref.getString("infocus_no", null);
		platform = sharedPref.getString("platform", null);
		if(infocusNo != null)
			infocusMobTx.setText(infocusNo);
		
		serverAddress = getResources().getString(R.string.server_address);
		SharedPreferences setLang = getSharedPreferences("language_prefrence", Context.MODE_PRIVATE);
	    // Maps the stored position to a language code: 0 gives en, 1 gives si, 2 gives ta, and any
	    // other value, for example 5, falls back to en.
	    languagePos = setLang.getInt("pos", 0);
	    if(languagePos == 0){
	    	lang = "en";
	    }
	    else if(languagePos == 1){
	    	lang = "si";
	    }
	    else if(languagePos == 2){
	    	lang ="ta";
		    }
	    else{
	    	lang ="en";
	    }
		heading.setText(R.string.activity_myactivity_heading);
		// platform drives both the endpoint and the labels. A value of "1" asks for recharge
		// history and pre-fills the mobile field; any other value asks for payment history and
		// swaps the history label. platform is dereferenced here, so the session must hold a
		// platform value.
		if(platform.equals("1")){
			if(infocusNo != null){
				// Keeps the characters at indexes 3 to 9, which is seven characters, so infocusNo
				// needs at least ten characters. A ten-character number loses its first three.
				mobileInput.setText(infocusNo.substring(3, 10));
			}
			String suffix = "service/payment/recharge-his";
			String verification_code = "123456";
			this.requestHistory(serverAddress+suffix,verification_code,primaryNo,platform,infocusNo);
		}
		else{
			historyLbl.setText(R.string.activity_recharge_history_lbl_post);
			String suffix = "service/payment/payment-his";
			String verification_code = "123456";
			this.requestHistory(serverAddress+suffix,verification_code,primaryNo,platform,infocusNo);
		}
		headingIcon.setImageResource(R.drawable.activity);
		Button recharge = (Button) findViewById(R.id.rechargeBtn);
		recharge.setOnClickListener(new CardReloadClickListener(this));
		
	}
	
	/**
	 * Builds a POST carrying the session identifiers and executes it on a new CardReloadTask, one
	 * task per request. The caller chooses recharge or payment history through url.
	 */
	final void requestHistory(String url,String verificationCode,
			String primaryNo,String platform,String infocusNo) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		params.addParam("infocus_no", infocusNo);
		params.addParam("platform", platform);
		new CardReloadTask(this).execute(params);
	}
	
	/**
	 * Posts the voucher recharge using the current field values. The recharge number is rebuilt by
	 * putting "075" in front of mobileSuffix, so mobileSuffix must not already include that
	 * prefix.
	 */
	final void submitVoucherRecharge() {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(serverAddress+"service/voucher-recharge/set");
		params.addParam("verification_code", "123456");
		params.addParam("primary_no", primaryNo);
		params.addParam("infocus_no", infocusNo);
		params.addParam("rechg_mobile", "075"+mobileSuffix);
		params.addParam("serial_no", serialNo);
		params.addParam("lang", lang);
		new CardReloadResponseTask(this).execute(params);
	}
	
	
	/**
	 * If the outer status is true, the data field holds a second JSON document as a string; its
	 * msg is shown, and its own status decides whether the activity closes. A JSONException is
	 * only printed, so the screen stays as it is and the user sees no message.
	 */
	protected void handleRechargeResponse(String response) {
		if (response != null) {
			JSONObject object;
			String resMsg="";
			try {
				object = new JSONObject(response);
				if(object.getBoolean("status")){
                // data arrives as a string rather than a nested object, so it is parsed as its own
                // JSONObject.
                JSONObject resObj = new JSONObject(object.getString("data"));
                for( int i=0;i<2;i++)
                {
                	resMsg=resObj.getString("msg");
                	ToastUtil.showStyledToast(resMsg, getApplicationContext(), languagePos);
                }
              // Only an inner status of true closes the screen. False leaves the form open after
              // the message is shown.
              if(resObj.getBoolean("status"))
              finish();//finishing activity
				}else{
		            // An outer status of false shows a generic failure with language position 0
		            // and closes the screen.
		            ToastUtil.showStyledToast(getResources().getString(R.string.error_network_failure), this.getApplicationContext(),0);
		            
		            finish();//finishing activity
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
            // Because of setCancelable(false), Back cannot dismiss this dialog; the user has to
            // press retry or cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn,
                            new CardReloadRetryListener(this))
                    .setNegativeButton(R.string.error_cancel_btnlbl,
                            new CardReloadRechargeExitListener(this));
            AlertDialog alert = builder.create();
            alert.show();
		}
		
	}
	
	/**
	 * Everything depends on the first parsed Event. isAllDay decides whether the history list is
	 * shown, and isRecurring decides whether the recharge form becomes visible: the two input
	 * boxes, the sub-heading and the button. A null list, or a first entry without isAllDay, shows
	 * the not-found message. That message is worded for recharge when platform is "1" and for
	 * payment otherwise.
	 */
	protected void showRechargeHistory(String response) {
		if(response!=null)
		{
			List<Event> packs = PaymentListParser.parse(response);
			if(packs!=null)
			{
				if(packs.get(0).isAllDay())
				{
					
					HistoryListAdapter adapterHis=new HistoryListAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1,packs);
		        	ListView lstView = (ListView)findViewById(R.id.list);
		        	lstView.setAdapter(adapterHis);
			        //Print output on debugger
			        Log.d("server response",response);
			        // When isRecurring is false, the form stays hidden and a non-empty title of
			        // the first entry is shown as a toast instead.
			        if(packs.get(0).isRecurring())
					{
						LinearLayout payLayout1 = (LinearLayout)findViewById(R.id.pgbox1);
						LinearLayout payLayout2 = (LinearLayout)findViewById(R.id.pgbox2);
						LinearLayout payLayout3   = (LinearLayout)findViewById(R.id.paysubHeading);
						Button rechargeButton = (Button)findViewById(R.id.rechargeBtn);
						payLayout1.setVisibility(View.VISIBLE);
						payLayout2.setVisibility(View.VISIBLE);
						rechargeButton.setVisibility(View.VISIBLE);
						payLayout3.setVisibility(View.VISIBLE);
					}
			        else if(packs.get(0).getTitle().equals("")==false)
			        	Toast.makeText(getApplicationContext(), packs.get(0).getTitle(), Toast.LENGTH_LONG).show();
				}
				else
				{
					if(packs.get(0).isRecurring())
					{
						LinearLayout payLayout1 = (LinearLayout)findViewById(R.id.pgbox1);
						LinearLayout payLayout2 = (LinearLayout)findViewById(R.id.pgbox2);
						LinearLayout payLayout3   = (LinearLayout)findViewById(R.id.paysubHeading);
						Button rechargeButton = (Button)findViewById(R.id.rechargeBtn);
						payLayout1.setVisibility(View.VISIBLE);
						payLayout2.setVisibility(View.VISIBLE);
						rechargeButton.setVisibility(View.VISIBLE);
						payLayout3.setVisibility(View.VISIBLE);
					}
					else if(packs.get(0).getTitle().equals("")==false)
						Toast.makeText(getApplicationContext(), packs.get(0).getTitle(), Toast.LENGTH_LONG).show();
					
			        TextView msg = (TextView)findViewById(R.id.msg);
			        msg.setVisibility(View.VISIBLE);
			        // This default is always replaced below; for example, platform "2" ends with
			        // the payment not-found text.
			        int msgTxRes=R.string.error_recharge_data_not_found;
			        
			        if(platform.equalsIgnoreCase("1")){
						Toast.makeText(getApplicationContext(),"Recharge History Unavailable", Toast.LENGTH_LONG).show();
						msgTxRes=R.string.error_recharge_data_not_found;
						
						}
					else{
						Toast.makeText(getApplicationContext(),"Payment History Unavailable", Toast.LENGTH_LONG).show();
						msgTxRes=R.string.error_payment_data_not_found;
						
						}
			        msg.setText(msgTxRes);
				}
				
			}
			else
			{
		        // The parser returned null: same not-found handling as above, without looking at
		        // any Event flags.
		        TextView msg = (TextView)findViewById(R.id.msg);
		        msg.setVisibility(View.VISIBLE);
		        int msgTxRes=R.string.error_recharge_data_not_found;
		        if(platform.equalsIgnoreCase("1")){
					Toast.makeText(getApplicationContext(),"Recharge History Unavailable", Toast.LENGTH_LONG).show();
					msgTxRes=R.string.error_recharge_data_not_found;
					}
				else{
					Toast.makeText(getApplicationContext(),"Payment History Unavailable", Toast.LENGTH_LONG).show();
					msgTxRes=R.string.error_payment_data_not_found;
					}
		        msg.setText(msgTxRes);
		      
			}
		}
		else
		{
             AlertDialog.Builder builder = new AlertDialog.Builder(this);
             builder.setTitle(R.string.error_popup_header);
             builder.setMessage(R.string.error_network_failure_trypopup)
                     .setCancelable(false)
                     .setPositiveButton(R.string.error_retry_btn,
                             new CardReloadHistoryListener(this))
                     .setNegativeButton(R.string.error_cancel_btnlbl,
                             new CardReloadExitListener(this));
             AlertDialog alert = builder.create();
             alert.show();
		}
	}
	
}
