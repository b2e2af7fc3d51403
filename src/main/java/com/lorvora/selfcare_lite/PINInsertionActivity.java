/*
 * Verifies the SMS code typed for a mobile number and routes the user according to the server's
 * reply. sendVerification posts the number and code through PinFetchTask, and handleVerifyResponse
 * parses a verify reply. A successful reply goes to handleSessionFlag, which copies the returned
 * profile into the user_session_data preferences. It then opens sign-up or terms, or, for a
 * registered user, fires launchFirstTime and loadMessageWindow. requestNewCode and
 * handleSendCodeResponse reissue the code, and handleLaunchResponse picks the next screen from a
 * launch-stage reply. Failures end in a non-cancelable dialog or a toast.
 */
package com.lorvora.selfcare_lite;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class PINInsertionActivity extends BaseSessionActivity{
	
	Context context = this;
	
	/**
	 * mobile is filled in onCreate from the launching intent; this class only reads verifierCode,
	 * in sendVerification, so it posts whatever value was stored there before that call.
	 */
	String mobile,verifierCode;
	
	/**
	 * Loaded in onCreate and reused by every dialog here that shows Sinhala or Tamil text.
	 */
	Typeface sinhalaTypeface,tamilTypeface;
	
	//Start******Verify Pin
	private void showBilingualMessage(String en, String sl, String ta){
		// Fills the shared three-language layout with server-supplied text instead of resource
		// strings; used for a flag-6 reply whose attempt count is zero.
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View commonView = layoutInflater.inflate(R.layout.common_msg, null);
		TextView english = (TextView)commonView.findViewById(R.id.english);
		TextView sinhala = (TextView)commonView.findViewById(R.id.sinhala);
		TextView tamil = (TextView)commonView.findViewById(R.id.tamil);
		english.setText(en);
		
		
		sinhala.setText(sl);
		sinhala.setTypeface(sinhalaTypeface);
		
		tamil.setText(ta);
		tamil.setTypeface(tamilTypeface);
		
		// Not cancelable, so the OK button, wired to PinDismissListener, is the only way to close
		// it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setView(commonView)
		.setCancelable(false)
		.setNegativeButton("OK", new PinDismissListener(this));
		builder.create().show();
	}
	
	/**
	 * Branches on sgn_flag of the data object: 1 and 4 store the profile under temporary_ keys and
	 * open SignUpActivity or TermsAndConitionActivity, and 2 stores it under permanent keys, marks
	 * the user registered and starts two follow-up requests. Any other value only toasts msg when
	 * status is true. An absent key makes getString or getInt throw JSONException, which is only
	 * printed, so the branch stops at that point.
	 */
	private void handleSessionFlag(JSONObject jsonData){
		try {
			if(jsonData.getInt("sgn_flag") == 1){
				SharedPreferences prefs = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
				Editor editor = prefs.edit();
				// The server's number is stored with "0" prefixed, so mobile "123" becomes "0123";
				// primary and in-focus numbers start out equal.
				editor.putString("temporary_primary_no", "0"+jsonData.getString("mobile"));
				editor.putString("temporary_infocus_no", "0"+jsonData.getString("mobile"));
				editor.putString("temporary_platform", jsonData.getString("platform"));
				editor.putString("temporary_primary_platform", jsonData.getString("platform"));
				editor.putString("temporary_name", jsonData.getString("name"));
				editor.putString("temporary_address", jsonData.getString("address"));
				editor.putString("temporary_nic", jsonData.getString("nic"));
				editor.putString("temporary_imsi_no", jsonData.getString("imsi"));
				editor.putString("temporary_is_cocp", jsonData.getString("is_cocp"));
				
				// commit writes synchronously, so the next activity can read these values as soon
				// as it starts.
				editor.commit();
				
				Intent intent = new Intent();
				intent.setClass(this, SignUpActivity.class);
				// finish before startActivity drops this screen from the back stack while the new
				// activity still starts.
				finish();
				startActivity(intent);
			}else if(jsonData.getInt("sgn_flag") == 2){
				SharedPreferences prefs = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
				Editor editor = prefs.edit();
				editor.putString("primary_no", "0"+jsonData.getString("mobile"));
				editor.putString("infocus_no", "0"+jsonData.getString("mobile"));
				editor.putString("platform", jsonData.getString("platform"));
				editor.putString("primary_platform", jsonData.getString("platform"));
				editor.putString("nic", jsonData.getString("nic"));
				editor.putString("name", jsonData.getString("name"));
				editor.putString("address", jsonData.getString("address"));
				editor.putString("imsi_no", jsonData.getString("imsi"));
				editor.putString("primary_is_cocp", jsonData.getString("is_cocp"));
				editor.putString("is_cocp", jsonData.getString("is_cocp"));
			
				// An empty email is skipped, so any email already stored stays as it was.
				if(jsonData.getString("email") != null && !jsonData.getString("email").equalsIgnoreCase("")){
					editor.putString("email", jsonData.getString("email"));
				}
				// isRegistered is set only here, in the flag-2 branch.
				editor.putBoolean("isRegistered", true);
				editor.commit();
				// Both requests read primary_no and infocus_no back from preferences, so they have
				// to run after the commit above.
				launchFirstTime();
				loadMessageWindow();
			}else if(jsonData.getInt("sgn_flag") == 4){
				SharedPreferences prefs = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
				Editor editor = prefs.edit();
				editor.putString("temporary_primary_no", "0"+jsonData.getString("mobile"));
				editor.putString("temporary_infocus_no", "0"+jsonData.getString("mobile"));
				editor.putString("temporary_platform", jsonData.getString("platform"));
				editor.putString("temporary_nic", jsonData.getString("nic"));
				editor.putString("temporary_primary_platform", jsonData.getString("platform"));
				editor.putString("temporary_name", jsonData.getString("name"));
				editor.putString("temporary_address", jsonData.getString("address"));
				editor.putString("temporary_imsi_no", jsonData.getString("imsi"));
				editor.putString("temporary_is_cocp", jsonData.getString("is_cocp"));
				
				editor.commit();
				
				Intent intent = new Intent();
				intent.setClass(this, TermsAndConitionActivity.class);
				finish();
				startActivity(intent);
			}
			else
			{
				// Other flags with status true only toast msg; with status false nothing is shown.
				if(jsonData.getBoolean("status")){
					Toast.makeText(getApplicationContext(), jsonData.getString("msg"), Toast.LENGTH_LONG).show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Posts the number as msisdn and the code as verifier; serverAddress is empty until onCreate
	 * sets it, so this must not run earlier.
	 */
	final void sendVerification(){
		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(serverAddress+"service/sms-verifier/verify");
		request.addParam("msisdn", mobile);
		request.addParam("verifier", verifierCode);
		new PinFetchTask(this).execute(request);
	}
	
	/**
	 * Unwraps two status levels: an outer false toasts msg, an inner true passes data to
	 * handleSessionFlag, and an inner false is routed by sgn_flag. A null result is taken as a
	 * network failure and opens a retry/cancel dialog.
	 */
	protected void handleVerifyResponse(String result){	
		if(result != null)
		{
			try {
				JSONObject jsonData = new JSONObject(result);
				if(jsonData.getBoolean("status")){
					JSONObject subJsonData = jsonData.getJSONObject("data");
					if(subJsonData.getBoolean("status")){
						handleSessionFlag(subJsonData);
					}else{
						switch(subJsonData.getInt("sgn_flag")){
						case 5 : showPinExpiredDialog(); break;
						case 6 : {
									// For flag 6, attempt 0 shows the server's own three messages;
									// any other attempt value, such as 3, shows the fixed
									// attempt-exceeded dialog.
									if(subJsonData.getInt("attempt") == 0){
										showBilingualMessage(subJsonData.getString("msg_en"), subJsonData.getString("msg_sl"), subJsonData.getString("msg_ta"));
									}else{
										showAttemptExceededDialog();	
									}
								 }
						break;
						// Any unlisted flag, for example 7, shows the English msg alone.
						default:showErrorDialog(subJsonData.getString("msg"));break;
						}
					}
				}else{
					Toast.makeText(this, jsonData.getString("msg"), Toast.LENGTH_LONG).show();
				}				
			} catch (JSONException e) {				
				e.printStackTrace();
			}
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(PINInsertionActivity.this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup).setCancelable(false)
			.setPositiveButton(R.string.error_retry_btn, new PinSubmitDialogListener(this))
			.setNegativeButton(R.string.error_cancel_btnlbl, new PinExitDialogListener(this));
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
	}

	/**
	 * Same layout as showBilingualMessage, but with fixed expiry strings from resources and two
	 * buttons instead of one.
	 */
	private void showPinExpiredDialog(){
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View commonView = layoutInflater.inflate(R.layout.common_msg, null);
		TextView english = (TextView)commonView.findViewById(R.id.english);
		TextView sinhala = (TextView)commonView.findViewById(R.id.sinhala);
		TextView tamil = (TextView)commonView.findViewById(R.id.tamil);
		english.setText(getString(R.string.en_pin_expired));
		
		sinhala.setText(getString(R.string.sl_pin_expired));
		sinhala.setTypeface(sinhalaTypeface);
		
		tamil.setText(getString(R.string.ta_pin_expired));
		tamil.setTypeface(tamilTypeface);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setView(commonView)
		.setCancelable(false)
		.setPositiveButton("Get New Code", new PinRetryListener(this))
		.setNegativeButton("Cancel", new PinBackConfirmListener(this));
		builder.create().show();
	}
	
	//End******Verify Pin
	
	
	//Start*****Send code
	final void requestNewCode(){
		// Asks the sendcode endpoint for a fresh code to the same number, with type sent as "1".
		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(serverAddress+"service/sms-verifier/sendcode");
		request.addParam("msisdn", mobile);
		request.addParam("type", "1");
		new PinSendTask(this).execute(request);
	}
	
	/**
	 * Same two-level status check as handleVerifyResponse: an inner true shows the fixed code-sent
	 * dialog, a false at either level toasts its msg, and null opens the network-failure dialog.
	 */
	protected void handleSendCodeResponse(String result){
		if(result != null)
		{
			try {
				JSONObject jsonData = new JSONObject(result);
				if(jsonData.getBoolean("status")){
					JSONObject subJsonData = jsonData.getJSONObject("data");
					if(subJsonData.getBoolean("status")){
						LayoutInflater layoutInflater = LayoutInflater.from(this);
						View commonView = layoutInflater.inflate(R.layout.common_msg, null);
						TextView english = (TextView)commonView.findViewById(R.id.english);
						TextView sinhala = (TextView)commonView.findViewById(R.id.sinhala);
						TextView tamil = (TextView)commonView.findViewById(R.id.tamil);
						english.setText(getString(R.string.en_pin_send));
						
						sinhala.setText(getString(R.string.sl_pin_send));
						sinhala.setTypeface(sinhalaTypeface);
						
						tamil.setText(getString(R.string.ta_pin_send));
						tamil.setTypeface(tamilTypeface);
						
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						
						builder.setView(commonView)
						.setCancelable(false)
						.setNegativeButton("OK", new PinCancelListener(this));
						builder.create().show();
					}else{				
						Toast.makeText(this, subJsonData.getString("msg"), Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(this, jsonData.getString("msg"), Toast.LENGTH_LONG).show();
				}				
			} catch (JSONException e) {				
				e.printStackTrace();
			}
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(PINInsertionActivity.this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup).setCancelable(false)
			.setPositiveButton(R.string.error_retry_btn, new PinReloadListener(this))
			.setNegativeButton(R.string.error_cancel_btnlbl, new PinExitListener(this));
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
	}
	
	/**
	 * Only the English view gets text; the other two are emptied, so the layout shows a single
	 * message.
	 */
	private void showErrorDialog(String msg){
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View commonView = layoutInflater.inflate(R.layout.common_msg, null);
		TextView english = (TextView)commonView.findViewById(R.id.english);
		TextView sinhala = (TextView)commonView.findViewById(R.id.sinhala);
		TextView tamil = (TextView)commonView.findViewById(R.id.tamil);
		english.setText(msg);
		sinhala.setText("");
		tamil.setText("");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setView(commonView)
		.setCancelable(false)
		.setNegativeButton("OK", new PinNoopListener(this));
		builder.create().show();
	}
	//End*****Send code
	
	//Start*******Send Call
	protected void showAttemptExceededDialog(){
		// The whole build is wrapped so an exception while inflating or showing the dialog is
		// printed instead of reaching the caller.
		try{
			LayoutInflater layoutInflater = LayoutInflater.from(this);
			View commonView = layoutInflater.inflate(R.layout.common_msg, null);
			TextView english = (TextView)commonView.findViewById(R.id.english);
			TextView sinhala = (TextView)commonView.findViewById(R.id.sinhala);
			TextView tamil = (TextView)commonView.findViewById(R.id.tamil);
			english.setText(getString(R.string.en_pin_attempt_exceed));
			
			sinhala.setText(getString(R.string.sl_pin_attempt_exceed));
			sinhala.setTypeface(sinhalaTypeface);
			
			tamil.setText(getString(R.string.ta_pin_attempt_exceed));
			tamil.setTypeface(tamilTypeface);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
			builder.setView(commonView)
			.setCancelable(false)
			.setPositiveButton("Call Now", new CallSupportListener(this))
			.setNegativeButton("Cancel", new PinBackDialogListener(this));
			
			builder.create().show();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	
	//End*******Send Call
	
	
	
	private static String serverAddress="";
	
	/**
	 * Reports first launch for the stored primary number, sent as both mobile_no and primary_no;
	 * an unset primary_no sends an empty string. The server address is read from the same resource
	 * that onCreate copies into serverAddress.
	 */
	private void launchFirstTime(){
		SharedPreferences prefs = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
		String mobNo = prefs.getString("primary_no", "");
		
		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(getResources().getString(R.string.server_address)+"service/firsttime/launch");
		request.addParam("verification_code","123456");
		request.addParam("mobile_no",mobNo);
		request.addParam("primary_no",mobNo);
		request.addParam("device_type", "1");
		new PinLaunchReportTask(PINInsertionActivity.this).execute(request);
	}
	
	/**
	 * Requests the first-time message window for the stored numbers, in the language chosen in
	 * onCreate, with is_unicode sent as "0".
	 */
	final void loadMessageWindow(){
		SharedPreferences prefs = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
		String primNo = prefs.getString("primary_no", "");
		String infNo = prefs.getString("infocus_no", "");
		prefs.getString("platform", "");

		RequestParams request = new RequestParams();
		request.setMethod("POST");
		request.setUrl(getString(R.string.server_address)+"service/firsttime/messagewindow");
		request.addParam("verification_code","123456");
		request.addParam("lang", language);
		request.addParam("is_unicode", "0");
		request.addParam("primary_no", primNo);
		request.addParam("infocus_no", infNo);
		new MessageWindowTask(PINInsertionActivity.this).execute(request);
	}
	
	/**
	 * An outer false toasts msg. An inner false goes to HomeActivity without extras. An inner true
	 * opens NoticeActivity with the popup fields when show_message is true, and otherwise
	 * HomeActivity with the platform. platform is read before the inner status check, so a reply
	 * without it ends in the catch on every path.
	 */
	protected void handleLaunchResponse(String result){	
		Log.e("JSON result", String.valueOf(result));
		if(result != null)
		{
			try {
				JSONObject jsonData = new JSONObject(result);
				
				if(jsonData.getBoolean("status")){
					JSONObject subJsonData = jsonData.getJSONObject("data");
				
					int platform = subJsonData.getInt("platform");
					
					Log.e("subdata json", subJsonData.toString());
					if(subJsonData.getBoolean("status")){
						
						Log.e("came here", "status = true and starting activity");
						JSONObject popupData = subJsonData.getJSONObject("data");
						
						String heading = popupData.getString("heading");
						String message = popupData.getString("msg");
						String email = popupData.getString("email");
						boolean showMessage = popupData.getBoolean("show_message");
						boolean showTextBox = popupData.getBoolean("show_textbox");
						boolean showButton = popupData.getBoolean("show_button");
						
						if(showMessage){
							Log.e("showMessage", "came in to show message");
							Intent intent = new Intent(PINInsertionActivity.this,NoticeActivity.class);
							intent.putExtra("heading", heading);
							intent.putExtra("message",message);
							intent.putExtra("email", email);
							intent.putExtra("showTextbox",showTextBox);
							intent.putExtra("showButton",showButton);
							intent.putExtra("platform", platform);
							// Each path finishes this activity before starting the next, so
							// pressing back there does not return to code entry.
							finish();
							startActivity(intent);
						}else{
							Intent intent = new Intent(PINInsertionActivity.this,HomeActivity.class);
							intent.putExtra("platform", platform);
							finish();
							startActivity(intent);
						}
					}else{
						Intent intent = new Intent(PINInsertionActivity.this,HomeActivity.class);
						finish();
						startActivity(intent);
					}
				}else{
					Toast.makeText(getApplicationContext(), jsonData.getString("msg"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {				
				e.printStackTrace();
			}
		}
		else
		{
			// A null result is treated as a network failure, as in the other handlers.
			AlertDialog.Builder builder = new AlertDialog.Builder(PINInsertionActivity.this).setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup).setCancelable(false)
			.setPositiveButton(R.string.error_retry_btn, new PinOtherActionListener(this))
			.setNegativeButton(R.string.error_cancel_btnlbl, new PinQuitListener(this));
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
	}
	
	/**
	 * Set in onCreate from the saved position and sent as lang by loadMessageWindow.
	 */
	String language;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to come before setContentView; its result tells whether the
		// custom title can be installed, so setFeatureInt runs only when it is true.
		boolean customizeTitlePresent = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_pin_insert);
		if(customizeTitlePresent){
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);	
		}
		
		TextView myTitle = (TextView) findViewById(R.id.myTitle);
		TextView sinhala = (TextView)findViewById(R.id.sinhala);
		TextView tamil = (TextView)findViewById(R.id.tamil);
		EditText pin = (EditText)findViewById(R.id.pin);
		Button btnVerify = (Button)findViewById(R.id.btn_verify);
		Button btnCancel = (Button)findViewById(R.id.btn_cancel);
		
		// myTitle lives in the custom title layout, so it is null when the feature was refused,
		// and styling is skipped then.
		if(myTitle != null){
			myTitle.setText("My Airtel Lite");
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");
			myTitle.setTypeface(typeFace);
		}
		
		sinhalaTypeface = Typeface.createFromAsset(getAssets(), "fm_abhay.otf");
		tamilTypeface = Typeface.createFromAsset(getAssets(), "Bamini.otf");
		
		sinhala.setTypeface(sinhalaTypeface);
		tamil.setTypeface(tamilTypeface);
		
		serverAddress = getResources().getString(R.string.server_address);
		
		// Position 0 maps to en and 1 to si; 2 and any out-of-range value, such as 5, map to ta.
		int pos = getSharedPreferences("language_prefrence", MODE_PRIVATE).getInt("pos", 0);
		if (pos == 0) {
			language = "en";
		} else if (pos == 1) {
			language = "si";
		} else {
			language = "ta";
		}
		
		// The intent must carry extras with "mobile"; getExtras returns null when none were put,
		// and the next line would then throw.
		Bundle bundle = getIntent().getExtras();
		mobile = bundle.getString("mobile");
	
		// The verify listener receives the PIN field so it can read the entered code when clicked.
		btnVerify.setOnClickListener(new PinSubmitListener(this,pin));
		btnCancel.setOnClickListener(new PinBackListener(this));
	}

	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
	    // Only request code 100 is handled here; every other code is passed to the superclass.
	    switch (requestCode) {
	        case 100: {
	            // An empty grantResults array means the request was interrupted, so it is treated
	            // like a denial.
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	            	
	            	// The permission is checked again right before ACTION_CALL, which throws
	            	// SecurityException without it.
	            	if (ActivityCompat.checkSelfPermission(PINInsertionActivity.this, Manifest.permission.CALL_PHONE)
					 == PackageManager.PERMISSION_GRANTED) {
	            	    Intent intent = new Intent(Intent.ACTION_CALL);
	                    intent.setData(Uri.parse("tel:1755"));
	                    startActivity(intent);
	                }
	            	
	            } else {
	               
	            	ToastUtil.showStyledToast("This app requires call phone permission to complete the action " , PINInsertionActivity.this, 0);
	            }
	            break;
	        }
	    
	          default:
	            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	            break;
	    }
	}
}
