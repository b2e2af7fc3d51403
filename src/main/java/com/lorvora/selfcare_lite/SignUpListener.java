/*
 * Checks the optional e-mail and alternate number from the sign-up screen. If a check fails it
 * shows that error in a dialog; otherwise it moves on to the terms screen with both values. Empty
 * fields skip their check and pass through as empty strings.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lorvora.selfcare_lite.validation.ContactNumberValidator;
import com.lorvora.selfcare_lite.validation.EmailValidator;

import java.util.List;

class SignUpListener implements View.OnClickListener {
	private final SignUpActivity activity;

	SignUpListener(SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// A logging failure is ignored, so sign-up continues.
			EventLogger.logEvent(this.activity, R.string.key_signup_signup);
		} catch (Exception e) {
		}

		// validate the optional e-mail and alternate number before continuing
		String email = this.activity.emailInput.getText().toString().trim();
		EmailValidator emailValidator = new EmailValidator();
		ContactNumberValidator contactNumberValidator = new ContactNumberValidator();
		// Each check list holds a flag at index 0, where 0 means failure, and at index 1 the
		// string resource id used as the error message.
		List<Integer> mailCheck = emailValidator.validate(email);
		String alternateNo = this.activity.alternateNumberInput.getText().toString().trim();
		List<Integer> alternateNoCheck = contactNumberValidator.validate(alternateNo);

		// The e-mail is tested first, so when both fields fail only the e-mail error is shown.
		if ((!email.equalsIgnoreCase("")) && (mailCheck.get(0).intValue() == 0)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(mailCheck.get(1).intValue()).setCancelable(false).setNegativeButton(
					R.string.error_popup_btnlbl, new SignUpEmailErrorListener(SignUpListener.this));
			AlertDialog alert = builder.create();
			alert.show();
		} else if ((!alternateNo.equalsIgnoreCase("")) && (alternateNoCheck.get(0).intValue() == 0)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(alternateNoCheck.get(1).intValue()).setCancelable(false).setNegativeButton(
					R.string.error_popup_btnlbl, new SignUpNumberErrorListener(SignUpListener.this));
			AlertDialog alert = builder.create();
			alert.show();

		} else {
			Intent intent = new Intent();
			intent.setClass(this.activity, TermsAndConitionActivity.class);
			intent.putExtra("email", email);
			// The receiving screen must read this exact key.
			intent.putExtra("alterate_no", alternateNo);
			this.activity.startActivity(intent);
			// Finishing here removes the sign-up screen from the back stack.
			this.activity.finish();
		}
	}
}
