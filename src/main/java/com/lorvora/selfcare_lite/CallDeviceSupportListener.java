/*
 * Handles a tap on the device-support call button. It logs a usage event, then either asks for
 * CALL_PHONE or, once the permission is granted, dials the fixed device-support number directly.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class CallDeviceSupportListener implements View.OnClickListener {

	final CustomerServiceActivity activity;
	
	CallDeviceSupportListener(CustomerServiceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// A logging exception is dropped so that the call path still runs.
		try
		{
		EventLogger.logEvent(activity, R.string.key_customerservice_devicesupport_call);
		}catch(Exception ex){}
		
		
		if (ActivityCompat.checkSelfPermission(activity,android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

			// Request code 101 keeps this request apart from the customer-care call, which uses
			// 100.
			ActivityCompat
					.requestPermissions(activity, new String[]{android.Manifest.permission.CALL_PHONE}, 101);

		} else {

			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:5550101"));
			activity.startActivity(callIntent);
		}
		
	}
	
}
