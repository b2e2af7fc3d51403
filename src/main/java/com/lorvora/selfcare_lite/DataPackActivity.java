/*
 * Loads the data-pack categories for the in-focus number and lists them. onCreate reads the
 * session store and posts to the catmain endpoint through requestDataPacks.
 * handleDataPacksResponse parses the reply into categories, then either binds DataPackAdapter with
 * an item click listener or shows a not-found toast. A null response opens a dialog with retry and
 * exit buttons that Back cannot dismiss.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.parser.CategoryListParser;

import java.util.List;

public class DataPackActivity extends BaseSessionActivity {
	String primaryNo;
	/**
	 * Read with an empty-string default, so a missing key is sent as an empty infocus_no rather
	 * than null.
	 */
	String infocusNo;
	static String serverAddress = "";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean customtitle = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_data_pack);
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
		
		serverAddress = getResources().getString(R.string.server_address);
		SharedPreferences sharedPref = getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
	    primaryNo = sharedPref.getString("primary_no", null);
		sharedPref.getString("platform", null);
		infocusNo  = sharedPref.getString("infocus_no", "");
		TextView infocusMobTx = (TextView)findViewById(R.id.infocusMobileCommon);
		// This local shadows the field and uses a null default. It only controls the displayed
		// number; the request reads the field set just above.
		String infocusNo = sharedPref.getString("infocus_no", null);
		if(infocusNo != null)
			infocusMobTx.setText(infocusNo);
		
		String suffix = "service/package/catmain";
		String verification_code = "123456";
		this.requestDataPacks(serverAddress+suffix,verification_code,primaryNo);
	

	}
	
	/**
	 * infocus_no comes from the field, not from a parameter, so onCreate must set infocusNo before
	 * calling this.
	 */
	final void requestDataPacks(String url,String verificationCode,String primaryNo) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		params.addParam("infocus_no",infocusNo);
		new DataPackLoadTask(this).execute(params);
	}

	/**
	 * A parsed category list replaces the ListView's adapter and installs
	 * DataPackItemClickListener. A null parse gives a not-found toast, and a null response the
	 * retry dialog.
	 */
	protected void handleDataPacksResponse(String response) {
		if(response!=null)
		{
			List packCat = CategoryListParser.parse(response);
			if(packCat!=null)
			{
				
				DataPackAdapter adapterMsg=new DataPackAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1,packCat);
		        ListView lstView = (ListView)findViewById(R.id.list);
		        lstView.setAdapter(adapterMsg);
		        lstView.setOnItemClickListener(new DataPackItemClickListener(this));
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
            // setCancelable(false) means the user must press retry or exit to close this dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.error_popup_header);
            builder.setMessage(R.string.error_network_failure_trypopup)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_retry_btn,
                            new DataPackReloadListener(this))
                    .setNegativeButton(R.string.error_cancel_btnlbl,
                            new DataPackExitListener(this));
            AlertDialog alert = builder.create();
            alert.show();
		}
	}
}
