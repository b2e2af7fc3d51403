/*
 * Retry button: it closes the dialog and resubmits the profile request for the primary number,
 * using primaryPlatform and the current language.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ProfileRetryClickListener implements DialogInterface.OnClickListener {

	final MyProfileActivity activity;
	ProfileRetryClickListener(MyProfileActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.submitPlatformLang(MyProfileActivity.serverAddress + "service/profile/get", "123456", activity.primaryNo, activity.primaryPlatform, activity.language);
	}
	
}
