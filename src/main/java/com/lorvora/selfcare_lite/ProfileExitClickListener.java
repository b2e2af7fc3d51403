/*
 * Like ExitClickListener, it closes the dialog, finishes MyProfileActivity and ends the process
 * with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ProfileExitClickListener implements DialogInterface.OnClickListener {
	final MyProfileActivity activity;
	ProfileExitClickListener(MyProfileActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
		System.exit(0);
	}
	
}
