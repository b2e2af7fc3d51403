package com.lorvora.selfcare_lite;

import android.util.Log;
import android.view.View;

/**
 * The confirm button only appears after ProfileFocusClickListener has set emailEditMode to 1. Any
 * other value leaves it unchanged.
 */
class EnableEditClickListener implements View.OnClickListener {
	final MyProfileActivity activity;
	EnableEditClickListener(MyProfileActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Log.d("click enable", Integer.toString( activity.emailEditMode));
		if(activity.emailEditMode == 1) {
			activity.confirmButton.setVisibility(View.VISIBLE);
		}
	}
	
}
