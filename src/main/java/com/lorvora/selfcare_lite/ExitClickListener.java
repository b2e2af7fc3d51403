/*
 * Closes the dialog, finishes MyProfileActivity, then ends the app's process with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final MyProfileActivity activity;
	ExitClickListener(MyProfileActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
		System.exit(0);
	}
	
}
