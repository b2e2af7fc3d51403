/*
 * Confirm button on the profile screen. It logs the tap and shows a prompt that the user must
 * answer with one of its two buttons. Both button listeners receive this object and reach the
 * activity, the email field and the submit call through its activity field.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.view.View;

class ProfileConfirmClickListener implements View.OnClickListener {
	 final MyProfileActivity activity;
	ProfileConfirmClickListener(MyProfileActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		try {
			EventLogger.logEvent(activity, R.string.key_myprofile_confirm);
		}catch(Exception e){

		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setTitle(R.string.activity_myprofile_confirmprompt_heading);
	
		builder.setMessage(R.string.activity_myprofile_confirmprompt_msg)
				.setCancelable(false)
				.setPositiveButton (R.string.activity_myprofile_confirmprompt_btnpossitive,
						new EmailYesClickListener(this))
				.setNegativeButton(R.string.activity_myprofile_confirmprompt_btnnegative,
						new EmailNoClickListener(this));
	
		AlertDialog dialog = builder.create();
		dialog.show();

	}
}
