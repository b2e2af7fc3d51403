/*
 * Fetches and lists the account's transactions. onCreate sets up the title and header and reads
 * the primary and infocus numbers from the session preferences. It then calls
 * sendTransactionRequest, which posts three form fields through a TransactionFetchTask that holds
 * this activity. showTransactions turns a response string into list rows via
 * ServiceAvailabilityParser, or shows a retry/cancel dialog when the response is null or cannot be
 * parsed. No language code is sent, unlike the towns request.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvora.selfcare_lite.parser.ServiceAvailabilityParser;

import java.util.List;

public class TrasactionActivity extends BaseSessionActivity  {
	String primaryNo;
	String platform;
	String extraInfo = "";
	String extraNote = "";
	private static String serverAddress = "";
	/**
	 * Holds the list view found in onCreate; showTransactions declares a local List with the same
	 * name that shadows this field, and it looks the view up again.
	 */
	ListView transactionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires; the custom title layout is applied
		// only if the feature was granted.
		final boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_transaction);
        if ( customTitleSupported ) {
    	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
    	}
        TextView myTitleText = (TextView) findViewById(R.id.myTitle);
	    if ( myTitleText != null ) {
	    	myTitleText.setText("My Carrier Lite");
	    	myTitleText.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
	    }
	    
	    ImageView image = (ImageView) findViewById(R.id.heading_icon);
	    image.setOnClickListener(new HomeClickListener(TrasactionActivity.this));
	    image = (ImageView) findViewById(R.id.mainLogo);
	    image.setOnClickListener(new HomeRestartClickListener(TrasactionActivity.this));

        TextView heading = (TextView) findViewById(R.id.heading);
	    ImageView headingImage = (ImageView) findViewById(R.id.heading_icon);
	    heading.setText(R.string.activity_customer_service_heading);
	    headingImage.setImageResource(R.drawable.customer_service);
	    
	    TextView subHeading = (TextView) findViewById(R.id.subHeading);
	    subHeading.setText(R.string.activity_transaction_heading);

	    SharedPreferences sharedPrefs = getSharedPreferences("user_session_data", MODE_PRIVATE);
		primaryNo = sharedPrefs.getString("primary_no", null);
		platform = sharedPrefs.getString("platform", null);
		TextView infocusText = (TextView) findViewById(R.id.infocusMobileCommon);
	    String infocusNo = sharedPrefs.getString("infocus_no", null);
	    if (infocusNo != null)
	    	infocusText.setText(infocusNo);
	    
	    // Static field shared by every instance, reset from the server_address resource on each
	    // onCreate; the endpoint is joined to it by plain concatenation.
	    serverAddress = getResources().getString(R.string.server_address);
	    transactionList = (ListView) findViewById(R.id.list);
	    String url = serverAddress + "service/location/gettransaction";
	    sendTransactionRequest(url, "123456", primaryNo, infocusNo);
	}

	private void sendTransactionRequest(String url, String verification_code, String primary, String infocus) {

		RequestParams requestParams = new RequestParams();
		requestParams.setMethod("POST");
		requestParams.setUrl(url);
		requestParams.addParam("verification_code", verification_code);
		requestParams.addParam("primary_no", primary);
		requestParams.addParam("infocus_no", infocus);

		TransactionFetchTask task = new TransactionFetchTask(this);
		task.execute(requestParams);
	}

	protected void showTransactions(String response) {

		if (response != null) {

			// Unlike the other list parsers, this one is given the activity as a context.
			List transactionList = ServiceAvailabilityParser.parse(response, TrasactionActivity.this);

			if (transactionList != null) {

				TransactionListAdapter adapter = new TransactionListAdapter(
						this, android.R.layout.simple_list_item_1,
						R.id.textView1, transactionList);
				ListView lv = (ListView) findViewById(R.id.list);
				lv.setAdapter(adapter);
			} else {
				// A parse failure shows the same title and message as a network failure. Its
				// buttons, though, get TransactionDialogDismissListener and
				// TransactionExitListener instead of the cancel and quit listeners used for a null
				// response.
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						TrasactionActivity.this);
				dialog.setTitle(R.string.error_popup_header);
				// setCancelable(false) forces a choice between retry and cancel.
				dialog.setMessage(R.string.error_network_failure_trypopup)
						.setCancelable(false)
						.setPositiveButton(R.string.error_retry_btn,
								new TransactionDialogDismissListener(TrasactionActivity.this))
						.setNegativeButton(R.string.error_cancel_btnlbl,
								new TransactionExitListener(TrasactionActivity.this));
				AlertDialog alert = dialog.create();
				alert.show();
			}
		} else {

			AlertDialog.Builder dialog = new AlertDialog.Builder(TrasactionActivity.this);
			dialog.setTitle(R.string.error_popup_header);
			dialog.setMessage(R.string.error_network_failure_trypopup).setCancelable(false).setPositiveButton(R.string.error_retry_btn, new TransactionDialogCancelListener(TrasactionActivity.this)).setNegativeButton(R.string.error_cancel_btnlbl, new TransactionQuitListener(TrasactionActivity.this));
			AlertDialog alert = dialog.create();
			alert.show();

		}

	}
	
}
