/*
 * Handles the add-connection button. It logs the tap, then asks MyProfileActivity to load the list
 * of mobile numbers for the primary number, platform and isCocp value.
 */
package com.lorvora.selfcare_lite;

import android.view.View;

class AddConnectionClickListener implements View.OnClickListener {
	final MyProfileActivity activity;
	AddConnectionClickListener(MyProfileActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// A failure in event logging is swallowed, so the list request below is still sent.
		try {
			EventLogger.logEvent(activity, R.string.key_myprofile_addnewconnection);
		}catch(Exception e){

		}


		activity.requestMobileList(MyProfileActivity.serverAddress + "service/secondary-con/secondary-load-nic", "123456", activity.primaryNo, activity.platform, activity.isCocp);
		
	}
	
}
