/*
 * Logs the switch-view tap and opens SwitchViewActivity on top of the profile screen. The profile
 * screen is not finished, so it remains beneath the new activity.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;

class SwitchViewClickListener implements View.OnClickListener {
	final MyProfileActivity activity;
	SwitchViewClickListener(MyProfileActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		try {
			EventLogger.logEvent(activity,R.string.key_myprofile_switchview);
		}catch(Exception e){

		}

		Intent switchIn = new Intent(activity, SwitchViewActivity.class);
		activity.startActivity(switchIn);
		
	}
	
}
