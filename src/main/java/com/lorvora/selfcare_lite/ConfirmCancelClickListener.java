/*
 * Dismiss button for a profile prompt. It logs the cancel event and closes the dialog with no
 * other change, and a logging failure is swallowed so the dialog still closes.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ConfirmCancelClickListener implements DialogInterface.OnClickListener {
	final MyProfileActivity activity;
	ConfirmCancelClickListener(MyProfileActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			EventLogger.logEvent(activity, R.string.key_myprofile_confirm_cancel);
		}catch(Exception e){

		}


		dialog.cancel();
	}
	
}
