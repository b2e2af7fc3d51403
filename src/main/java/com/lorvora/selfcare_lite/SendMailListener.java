/*
 * Dialog button handler that dismisses the dialog and sends the email using the address, subject,
 * message, subject id and update flag already stored on the customer-service screen.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class SendMailListener implements DialogInterface.OnClickListener {
	
	final CustomerServiceActivity activity;
	
	SendMailListener(CustomerServiceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.sendEmail(CustomerServiceActivity.serverAddress+"service/customerservice/sendmail", "123456", activity.primaryNo, activity.email, activity.subject, activity.message,activity.subjectId,activity.isMailUpdate);
	}
	
}
