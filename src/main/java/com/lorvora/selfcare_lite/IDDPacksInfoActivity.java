/*
 * Shows one IDD pack and activates it when the user asks. onCreate reads the pack's id, name,
 * category id and description from the launching intent, then fills the header and the offer
 * texts. It also loads the primary and in-focus numbers from session preferences along with the
 * server address, and wires the activate button to an ActivateClickListener. activatePack builds
 * the activation URL, and postActivation sends both numbers and the pack id as a POST through an
 * ActivateTask. showActivationResult turns a response string into a toast: the parsed token's
 * value, a data-not-found message, or a network-failure message when the response is null.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.Token;
import com.lorvora.selfcare_lite.parser.DataParser;

public class IDDPacksInfoActivity extends BaseSessionActivity {
	final Context context = this;
	String primaryNo,infocusNo,packId = "0", catId = "0",packName="0",packDesc="";
	/**
	 * Private and static; it is set in onCreate and read by activatePack, so activation must not
	 * be triggered before onCreate has run.
	 */
	private static String serverAddress = "";

	/**
	 * Takes the pack id first and the primary number second; postActivation receives them the
	 * other way round, as primaryNo and then offerId.
	 */
	final void activatePack(String packId, String primaryNo) {
	
		postActivation(serverAddress + "service/iddpackage/activateproduct", "123456", primaryNo, packId);
	}

	

	private void postActivation(String url, String verificationCode, String primaryNo,
			String offerId) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		// infocusNo comes from the field, not a parameter, so it holds whatever onCreate read from
		// preferences, which may be null.
		params.addParam("infocus_no", infocusNo);
		// The pack id is sent under the plain key id.
		params.addParam("id", offerId);
		ActivateTask serverTask = new ActivateTask(this);
		serverTask.execute(params);
	}

	protected void showActivationResult(String response) {
		if (response != null) {
			// The user sees the parsed token's value verbatim; a null token falls through to the
			// data-not-found toast.
			Token data = DataParser.parse(response);
			if (data != null) {
				Toast.makeText(this.getApplicationContext(), data.getValue(),
						Toast.LENGTH_LONG).show();
				Log.d("server response", response);
			} else {
				Toast.makeText(this.getApplicationContext(),
						R.string.error_data_not_found, Toast.LENGTH_LONG)
						.show();
			}
		} else {
			// A null response here only produces a toast; unlike the list screens, there is no
			// retry dialog.
			Toast.makeText(this.getApplicationContext(),
					R.string.error_network_failure, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_pack_info_new);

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
		ImageView home=(ImageView)findViewById(R.id.heading_icon);
		home.setOnClickListener(new HomeClickListener(IDDPacksInfoActivity.this));
		ImageView mainLogo = (ImageView) findViewById(R.id.mainLogo);
		mainLogo.setOnClickListener(new HomeRestartClickListener(IDDPacksInfoActivity.this));

		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);

		heading.setText(R.string.activity_idd_pack_heading);
		headingIcon.setImageResource(R.drawable.idd_plans);

		Intent intent = getIntent();
		// getStringExtra returns null for absent extras, replacing the "0" defaults; the null
		// checks below then keep the layout's own text.
		packId = intent.getStringExtra("pack_id");
		packName= intent.getStringExtra("pack_name");
		catId = intent.getStringExtra("pack_cat_id");
		
		packDesc= intent.getStringExtra("pack_desc");
		
		TextView subHeading = (TextView) findViewById(R.id.subHeading);
		subHeading.setText(packName);
		
		serverAddress=getResources().getString(R.string.server_address);
		
		SharedPreferences preferences = getSharedPreferences(
				"user_session_data", MODE_PRIVATE);
		primaryNo = preferences.getString("primary_no", null);
		
		TextView infocusNum = (TextView) findViewById(R.id.infocusMobileCommon);
		// Kept in a field rather than a local variable because postActivation sends it later.
		infocusNo = preferences.getString("infocus_no", null);
		if (infocusNo != null) {
			infocusNum.setText(infocusNo);
		}
		TextView offerName = (TextView) findViewById(R.id.offername);
		TextView offerDescription = (TextView) findViewById(R.id.offerDescription);
		
		if(packName!=null){
			offerName.setText(packName);
		}
		if(packDesc!=null){
			offerDescription.setText(packDesc);
		}
		
		Button packActivate=(Button)findViewById(R.id.packActivate);
		// Activation starts only from this click; onCreate itself sends no request.
		packActivate.setOnClickListener(new ActivateClickListener(IDDPacksInfoActivity.this));
				
	}
}
