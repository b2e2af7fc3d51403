/*
 * Dialog button handler that dismisses the dialog and then requests the email subject list for the
 * stored primary number from the email-subjects endpoint.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class EmailSubjectsListener implements DialogInterface.OnClickListener {

	final CustomerServiceActivity activity;
	
	EmailSubjectsListener(CustomerServiceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.requestEmailSubjects(CustomerServiceActivity.serverAddress+"service/email/email-subjects", "123456",activity.primaryNo);
	}
	
	
	
}
