/*
 * Shows one data pack described by intent extras and lets the user activate it. onCreate fills the
 * name and description from the extras, shows the in-focus number from the session store, and
 * wires the activate button to PackInfoPromptListener. activateProduct posts the product id
 * together with the session numbers, and handleActivationResponse reports the parsed result as a
 * toast. Every failure here ends in a plain toast; there is no retry dialog.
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

public class DataPackInfoActivity extends BaseSessionActivity {
	String primaryNo;
	/**
	 * The initializer is replaced by the server_address resource in onCreate, so requests built
	 * afterwards use the resource value.
	 */
	private static String serverAddress = "http://203.0.113.10/";
	final Context context = this;
	/**
	 * These defaults are replaced by getStringExtra in onCreate, which returns null for any
	 * missing extra. The name and description views are only set when non-null.
	 */
	String packId="0", packCatId="0", packName="0", packDesc="";
	String infocusNo;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customtitle = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_pack_info_new);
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
		
		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_data_pack_heading);
		headingIcon.setImageResource(R.drawable.data_packs);
		
		Intent i = getIntent();
		packId = i.getStringExtra("pack_id"); 
		packName = i.getStringExtra("pack_name");
		packCatId = i.getStringExtra("pack_cat_id");
		packDesc = i.getStringExtra("pack_desc");
		
		TextView subHeading = (TextView) findViewById(R.id.subHeading);
		subHeading.setText(packName);
		serverAddress = getResources().getString(R.string.server_address);
		SharedPreferences sharedPref = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
		primaryNo = sharedPref.getString("primary_no", null);
		TextView infocusMobTx = (TextView)findViewById(R.id.infocusMobileCommon);
		infocusNo  = sharedPref.getString("infocus_no", null);
		if(infocusNo != null)
			infocusMobTx.setText(infocusNo);
		
		TextView offerName = (TextView) findViewById(R.id.offername);
		TextView offerDesc = (TextView) findViewById(R.id.offerDescription);
		if(packName != null)
			offerName.setText(packName);
		if(packDesc != null)
			offerDesc.setText(packDesc);
		
		Button packActivate = (Button) findViewById(R.id.packActivate);
		packActivate.setOnClickListener(new PackInfoPromptListener(this));
	}
	
	/**
	 * The caller supplies the product id and the primary number. infocusNo comes from the field
	 * set in onCreate, and the id is posted under the key id on a new PackInfoLoadTask.
	 */
	final void activateProduct(String productId,String primaryNo) {
		String suffix = "service/package/activateproduct";
		String verification_code = "123456";
		this.postActivation(serverAddress+suffix,verification_code,primaryNo, productId);
	}
	
	
	private void postActivation(String url,String verificationCode,String primaryNo,String id) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		params.addParam("id", id);
		params.addParam("infocus_no",infocusNo);
		
		new PackInfoLoadTask(this).execute(params);
	}

	/**
	 * A parsed Token's value is the text shown to the user. A null parse gives a not-found toast.
	 */
	protected void handleActivationResponse(String response) {
		if(response!=null)
		{
			Token activation = DataParser.parse(response);
			if(activation!=null)
			{
				Toast.makeText(getApplicationContext(), activation.getValue(), Toast.LENGTH_LONG).show();
                //Print output on debugger
                Log.d("server response",response);
                
			}
			else
			{
				Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			// A null response only shows a network-failure toast; the user must press activate
			// again to retry.
			Toast.makeText(getApplicationContext(), R.string.error_network_failure, Toast.LENGTH_LONG).show();
		}
	}
	

}
