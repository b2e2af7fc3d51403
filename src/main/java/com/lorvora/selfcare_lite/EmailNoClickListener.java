/*
 * Negative button of the email confirmation prompt. It saves whatever is in the email field to the
 * user_session_data preferences without validating it, and submits it to the profile service with
 * is_confirm set to "2 ". It then closes the prompt and shows the no-personal-data dialog.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

class EmailNoClickListener implements DialogInterface.OnClickListener {
	final ProfileConfirmClickListener parent;
	EmailNoClickListener(ProfileConfirmClickListener parent){
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			EventLogger.logEvent(parent.activity, R.string.key_myprofile_confirm_no);
		}catch(Exception e){

		}

		parent.activity.enteredEmail = parent.activity.emailEdit.getText().toString();
		if(parent.activity.enteredEmail != null) {
			SharedPreferences sp = parent.activity.getSharedPreferences("user_session_data", parent.activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("email", parent.activity.enteredEmail);
			editor.commit();
		}

		// Unlike the yes path, showMessages is left unchanged here.
		Map<String, String> emailBody = new HashMap<String, String>();

		emailBody.put("email", parent.activity.enteredEmail
		);

		emailBody.put("is_confirm", "2 ");

		
		parent.activity.submitEmail(MyProfileActivity.serverAddress + "service/my-profile/my-profile", "123456", parent.activity.primaryNo, emailBody);
		dialog.cancel();
		parent.activity.showNoPersonalDataDialog();
	}
	
}
