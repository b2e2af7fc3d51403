/*
 * Dialog button handler that dismisses the dialog, finishes the customer-service screen, then ends
 * the whole process with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class CloseAppListener implements DialogInterface.OnClickListener {
	
	final CustomerServiceActivity activity;
	
	CloseAppListener(CustomerServiceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
		System.exit(0);
	}
	
}
