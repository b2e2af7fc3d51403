/*
 * Shows a summary of usage not yet billed for the session's numbers. onCreate picks label fonts
 * from the stored language position and reads the primary and infocus numbers. It posts those
 * numbers to the getAllUnBilledUsage endpoint through sendUsageRequest and an UnbilledFetchTask,
 * and wires the rated-data and NRC buttons to their listeners. sendNrcRequest builds the same
 * three-field POST for a URL given by the caller, but runs it through a RatedUsageSendTask.
 * showUnbilledUsage parses a response string into one ReportRow, then fills the summary views,
 * shows an error text and toast, or offers a retry dialog.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare_lite.model.ReportRow;
import com.lorvora.selfcare_lite.parser.BillSummaryParser;

public class UnbilledUsageActivity extends BaseSessionActivity  {
	
	String primaryNo;
	String infocusNo;
	static String serverAddress = "";
	/**
	 * Kept as a field so the font choice made in onCreate follows the stored language position; it
	 * is 0 when no position is stored.
	 */
	int languagePos = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		final boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_unbilledusage);
        if ( customTitleSupported ) {
    	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
    	}
        TextView myTitleText = (TextView) findViewById(R.id.myTitle);
	    if ( myTitleText != null ) {
	    	myTitleText.setText("My Carrier Lite");
	    	myTitleText.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
	    }

	    ImageView image = (ImageView) findViewById(R.id.heading_icon);
	    image.setOnClickListener(new HomeClickListener(UnbilledUsageActivity.this));
	    image = (ImageView) findViewById(R.id.mainLogo);
	    image.setOnClickListener(new HomeRestartClickListener(UnbilledUsageActivity.this));
	    
	    TextView noteLbl = (TextView) findViewById(R.id.note);
	    TextView rateLbl1 = (TextView) findViewById(R.id.rateLbl1);
	    TextView rateLbl2 = (TextView) findViewById(R.id.rateLbl2);
	    TextView rateLbl4 = (TextView) findViewById(R.id.rateLbl4);
	    
	    TextView warningMsg = (TextView) findViewById(R.id.rated_data_warning_lbl);
	    
	    SharedPreferences languagePrefImp = getSharedPreferences("language_prefrence", MODE_PRIVATE);
	    languagePos = languagePrefImp.getInt("pos", 0);
	    
	    Button ratedData = (Button) findViewById(R.id.rated_data);

	    
	    // Position 0 uses the bundled font for the note and serif for the rate labels, the
	    // rated-data button and the warning. Positions 1 and 2 change only the note font, and any
	    // other value leaves every typeface as the layout defines it.
	    if ( languagePos == 0 ) {
	    	noteLbl.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
	    	rateLbl1.setTypeface(Typeface.SERIF);
	    	rateLbl2.setTypeface(Typeface.SERIF);
	    	rateLbl4.setTypeface(Typeface.SERIF);
	    	ratedData.setTypeface(Typeface.SERIF);
	    	warningMsg.setTypeface(Typeface.SERIF);
	    } else if ( languagePos == 1) {
	    	noteLbl.setTypeface(Typeface.createFromAsset(getAssets(), "fm_abhay.otf"));
	    } else if ( languagePos == 2) {
	    	noteLbl.setTypeface(Typeface.createFromAsset(getAssets(), "Bamini.otf"));
	    }
	     
	    SharedPreferences sharedPrefs = getSharedPreferences("user_session_data", MODE_PRIVATE);
		primaryNo = sharedPrefs.getString("primary_no", null);
		infocusNo = sharedPrefs.getString("infocus_no", null);
		
	    TextView infocusText = (TextView) findViewById(R.id.infocusMobileCommon);
	    if (infocusNo != null)
	    	infocusText.setText(infocusNo);

	    TextView heading = (TextView) findViewById(R.id.heading);
	    TextView subHeading = (TextView) findViewById(R.id.subHeading);
	    ImageView headingImage = (ImageView) findViewById(R.id.heading_icon);
	    heading.setText(R.string.activity_myactivity_heading);
	    subHeading.setText(R.string.activity_unbilledusage_heading);
	    headingImage.setImageResource(R.drawable.activity);
	    // Static and shared by all instances; reloaded on each onCreate and joined to the endpoint
	    // by plain concatenation.
	    serverAddress = getResources().getString(R.string.server_address);
	    
	    String url = serverAddress + "service/billing/getAllUnBilledUsage";
	    sendUsageRequest(url, "123456", primaryNo, infocusNo);
	    
	    ratedData.setOnClickListener(new UnbilledRatedUsageClickListener(UnbilledUsageActivity.this));
	    
	    Button buttonNrc = (Button) findViewById(R.id.btn_nrc);
	    
	    buttonNrc.setOnClickListener(new UnbilledNrcClickListener(UnbilledUsageActivity.this));
	}
	
	final void sendUsageRequest(String url, String verification_code, String primary_no, String infocus_no) {
		
		RequestParams requestParams = new RequestParams();
		requestParams.setMethod("POST");
		requestParams.setUrl(url);
		requestParams.addParam("verification_code", verification_code);
		requestParams.addParam("infocus_no", infocus_no);
		requestParams.addParam("primary_no", primary_no);
		
		UnbilledFetchTask task = new UnbilledFetchTask(this);
		task.execute(requestParams);
	}
	
	/**
	 * Differs from sendUsageRequest only in the task class and in taking its URL from the caller;
	 * the three form fields are identical.
	 */
	final void sendNrcRequest(String url, String verification_code, String primary_no, String infocus_no) {
		
		RequestParams requestParams = new RequestParams();
		requestParams.setMethod("POST");
		requestParams.setUrl(url);
		requestParams.addParam("verification_code", verification_code);
		requestParams.addParam("infocus_no", infocus_no);
		requestParams.addParam("primary_no", primary_no);
		
		RatedUsageSendTask task = new RatedUsageSendTask(this);
		task.execute(requestParams);
	}
	
	protected void showUnbilledUsage(String response) {

		// mainContent holds the summary rows, and errormsg takes its place on the not-visible
		// path; both are looked up again on each call.
		LinearLayout ll = (LinearLayout) findViewById(R.id.mainContent);
		TextView errormsg = (TextView) findViewById(R.id.errormsg);
		
		if (response != null) {
			ReportRow reportRow = BillSummaryParser.parse(response);
			if (reportRow != null ) {
				
				// A row marked not visible carries a message instead of figures: the summary is
				// hidden, the error text is shown, and getProductName supplies the toast text.
				if ( reportRow.isVisible() ) {
					
					
					TextView infoText = (TextView) findViewById(R.id.info);
					TextView info1Text = (TextView) findViewById(R.id.info1);
					TextView info2Text = (TextView) findViewById(R.id.info2);
					TextView info3Text = (TextView) findViewById(R.id.info3);
					TextView info4Text = (TextView) findViewById(R.id.info4);
					TextView info5Text = (TextView) findViewById(R.id.info5);
					TextView info6Text = (TextView) findViewById(R.id.info6);
					TextView info7Text = (TextView) findViewById(R.id.nrc_total);
					TextView info8Text = (TextView) findViewById(R.id.info8);
					TextView info9Text = (TextView) findViewById(R.id.info9);
					
					// Each getter feeds one fixed view whatever its id suggests: getTotal fills
					// info5, getComment fills nrc_total and getUpdatedAt fills info8. A change to
					// the layout ids or the parser means updating this mapping.
					infoText.setText(reportRow.getTax());
					info1Text.setText(reportRow.getCurrency());
					info2Text.setText(reportRow.getUnitPrice());
					info3Text.setText(reportRow.getNotes());
					info4Text.setText(reportRow.getCreatedAt());
					info5Text.setText(reportRow.getTotal());
					info6Text.setText(reportRow.getQuantity());
					info7Text.setText(reportRow.getComment());
					info8Text.setText(reportRow.getUpdatedAt());
					// "false" means there is no roaming usage to show
					if ( reportRow.getOwner().equalsIgnoreCase("false") ) {
						// Hiding the whole row keeps info9 from showing as an empty field.
						LinearLayout roamingRow = (LinearLayout) findViewById(R.id.roamingusagerow);
						roamingRow.setVisibility(LinearLayout.GONE);
					} else {
						// Any other value, including an amount, is shown as it comes.
						info9Text.setText(reportRow.getOwner());
					}
					
				} else {
					errormsg.setVisibility(TextView.VISIBLE);
					ll.setVisibility(LinearLayout.GONE);
					errormsg.setText(R.string.error_unbilled_info_not_found);
					Toast.makeText(getApplicationContext(), reportRow.getProductName(),Toast.LENGTH_LONG).show();
				}
			} else {
				// A null row hides the summary but leaves errormsg untouched, and shows a fixed
				// English toast rather than a string resource.
				ll.setVisibility(LinearLayout.GONE);
				Toast.makeText(getApplicationContext(), "Unbilled information not found",Toast.LENGTH_LONG).show();
			}
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(UnbilledUsageActivity.this);
	    	dialog.setTitle(R.string.error_popup_header);
		    // On network failure a non-cancelable dialog appears, with its retry and cancel
		    // buttons going to UnbilledRefreshListener and UnbilledExitListener.
		    dialog.setMessage(R.string.error_network_failure_trypopup).setCancelable(false).setPositiveButton(R.string.error_retry_btn, new UnbilledRefreshListener(UnbilledUsageActivity.this)).setNegativeButton(R.string.error_cancel_btnlbl, new UnbilledExitListener(UnbilledUsageActivity.this));
		    AlertDialog alert = dialog.create();				 
			alert.show();
		}
	}
	
}
