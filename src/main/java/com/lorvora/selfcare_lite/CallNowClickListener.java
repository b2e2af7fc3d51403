/*
 * Positive button of the call-now prompt. It logs the confirmation, closes the dialog, then has
 * MyProfileActivity start the helpline call; a logging failure does not stop the call.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class CallNowClickListener implements DialogInterface.OnClickListener {

	final MyProfileActivity activity;
	CallNowClickListener(MyProfileActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			EventLogger.logEvent(activity, R.string.key_myprofile_confirm_callnow);
		}catch(Exception e){

		}

		dialog.cancel();
		activity.callHelpline();
	}
	
}
