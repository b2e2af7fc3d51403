/*
 * Cancel-button handler for the email-address prompt. It only dismisses the dialog, so nothing is
 * sent and no activity state changes.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class EmailCancelListener implements DialogInterface.OnClickListener {

	final EmailSendClickListener parent;
	
	EmailCancelListener(EmailSendClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
