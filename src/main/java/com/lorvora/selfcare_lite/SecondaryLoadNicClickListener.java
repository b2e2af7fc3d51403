/*
 * Closes the dialog, then requests the secondary number list with the same endpoint and arguments
 * as the add-connection button, but without logging an event.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class SecondaryLoadNicClickListener implements DialogInterface.OnClickListener {
	
	final MyProfileActivity activity;
	SecondaryLoadNicClickListener(MyProfileActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();

		activity.requestMobileList(MyProfileActivity.serverAddress + "service/secondary-con/secondary-load-nic", "123456", activity.primaryNo, activity.platform, activity.isCocp);

	}
}
