/*
 * Handles agreeing to save a changed email address. It makes the address the stored copy, submits
 * with isMailUpdate "1", and saves the address under "email" in user_session_data.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class EmailSaveListener implements DialogInterface.OnClickListener {
	
	final EmailConfirmListener parent;
	
	EmailSaveListener(EmailConfirmListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The copy is updated before submitEmail so that later comparisons use the new address.
		parent.parent.activity.copyEmail = parent.parent.activity.email;
		parent.parent.activity.isMailUpdate="1";
		parent.parent.activity.submitEmail();
		SharedPreferences sharedPref = parent.parent.activity.getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("email", parent.parent.activity.copyEmail);
		// commit() writes the preference synchronously before the dialog is dismissed.
		editor.commit();
		
		dialog.cancel();
		
		
	}

}
