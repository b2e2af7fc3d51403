/*
 * Handler for declining to save a changed email address. The message is still submitted, but with
 * isMailUpdate set to "0" and without changing the stored copy.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class EmailChangeDeclineListener implements DialogInterface.OnClickListener {

	
	final EmailConfirmListener parent;
	
	EmailChangeDeclineListener(EmailConfirmListener parent) {
		
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	
		// The activity is reached through the confirm listener and then the send listener it
		// holds.
		parent.parent.activity.isMailUpdate="0";
		parent.parent.activity.submitEmail();
		dialog.cancel();
	}
	
	
}
