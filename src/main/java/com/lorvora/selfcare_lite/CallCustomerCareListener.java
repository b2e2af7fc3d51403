/*
 * Handles a tap on the customer-care call button. It logs the tap as a usage event, then either
 * asks for the CALL_PHONE permission with request code 100 or, if the permission is already held,
 * places the call straight to the fixed number.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class CallCustomerCareListener implements View.OnClickListener {

	final CustomerServiceActivity activity;
	
	CallCustomerCareListener(CustomerServiceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Logging errors are caught and dropped so that a logging failure never stops the call.
		try
		{
		EventLogger.logEvent(activity, R.string.key_customerservice_cc_call);
		}catch(Exception ex){}
		
		if (ActivityCompat.checkSelfPermission(activity,android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

			// When the permission is missing, this tap ends here without placing a call.
			ActivityCompat.requestPermissions(activity,new String[]{android.Manifest.permission.CALL_PHONE}, 100);

		} else {

			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:5550100"));
			activity.startActivity(callIntent);

		}
		
	}
	
}
