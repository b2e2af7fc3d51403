package com.lorvora.selfcare_lite;

import android.view.View;

/**
 * Makes the email field editable and sets emailEditMode to 1, which EnableEditClickListener checks
 * before it shows the confirm button.
 */
class ProfileFocusClickListener implements View.OnClickListener {
	final MyProfileActivity activity;
	ProfileFocusClickListener(MyProfileActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.emailEdit.setFocusable(true);
		activity.emailEdit.setFocusableInTouchMode(true);
		activity.emailEditMode = 1;
		activity.emailEdit.requestFocus();

	}
	
}
