/*
 * Positive button of the email confirmation prompt. It validates the typed email, and when the
 * email passes or is empty, it saves it to user_session_data, sets showMessages and submits it
 * with is_confirm "1". The prompt closes in both cases.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.lorvora.selfcare_lite.validation.EmailTextValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class EmailYesClickListener implements DialogInterface.OnClickListener {
	final ProfileConfirmClickListener parent;
	EmailYesClickListener(ProfileConfirmClickListener parent){
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			EventLogger.logEvent(parent.activity, R.string.key_myprofile_confirm_yes);
		}catch(Exception e){

		}

		parent.activity.enteredEmail = parent.activity.emailEdit.getText().toString();
		EmailTextValidator emv = new EmailTextValidator();
		// The list's element 0 is checked against "false", and element 1 is the message shown in
		// the toast when that check matches.
		List<String> sDetails = emv.validateOptional(parent.activity.enteredEmail);
		// An empty field skips the check and is submitted as is. A non-empty address that fails
		// only shows the toast, so nothing is saved or sent.
		if(!parent.activity.enteredEmail.equalsIgnoreCase("") && (sDetails.get(0) == "false")){
			ToastUtil.showStyledToast(sDetails.get(1) + "!", parent.activity.context, 0);
		}else {
			parent.activity.enteredEmail = parent.activity.emailEdit.getText().toString();
			if (parent.activity.enteredEmail != null) {
				SharedPreferences sp = parent.activity.getSharedPreferences("user_session_data", parent.activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("email", parent.activity.enteredEmail);
				editor.commit();
			}

			Map<String, String> emailBody = new HashMap<String, String>();
			parent.activity.showMessages = true;
			emailBody.put("email", parent.activity.enteredEmail);

			emailBody.put("is_confirm", "1");


			parent.activity.submitEmail(MyProfileActivity.serverAddress + "service/my-profile/my-profile", "123456", parent.activity.primaryNo, emailBody);
		}
		dialog.cancel();
	}
	
}
