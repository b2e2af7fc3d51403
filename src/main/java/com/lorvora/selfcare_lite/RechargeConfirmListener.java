/*
 * Validates the mobile number and amount typed on the recharge screen and, if both pass, asks for
 * confirmation in a dialog. The dialog's wording and its button handlers depend on the activity's
 * language index. The raw field texts are stored on the activity first, so the pay listeners
 * created here read the same values when the user confirms. A failing field shows a styled toast
 * instead. The mobile number is checked before the amount, so only the first failure is reported.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.view.View;

import com.lorvora.selfcare_lite.validation.AmountValidator;
import com.lorvora.selfcare_lite.validation.MobileValidator;

import java.util.List;

class RechargeConfirmListener implements View.OnClickListener {
	/**
	 * Package-private so the pay and cancel listeners built here can reach the activity and its
	 * stored amount and mobile.
	 */
	final RechargeActivity activity;

	RechargeConfirmListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.amount = this.activity.amountField.getText().toString();
		this.activity.mobile = this.activity.mobileField.getText().toString();
		MobileValidator mobileValidator = new MobileValidator();
		AmountValidator amountValidator = new AmountValidator();
		// Each validator returns a list whose first element is compared with the string "false" to
		// decide failure.
		List<String> mobileResult = mobileValidator.validateSevenDigits(this.activity.mobile);
		List<String> amountResult = amountValidator.validate(this.activity.amount);

		if (mobileResult.get(0) == "false") {
			ToastUtil.showStyledToast(this.activity.getResources().getString(R.string.invalid_contact_no),
					this.activity.getApplicationContext(), this.activity.languageIndex);
		} else if (amountResult.get(0) == "false") {
			ToastUtil.showStyledToast(this.activity.getResources().getString(R.string.invalid_amount),
					this.activity.getApplicationContext(), this.activity.languageIndex);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			builder.setTitle(R.string.activity_pack_info_prompt_heading);
			// Index 0 orders the message as pay text, amount, for text, mobile, confirmation text.
			// For example, amount "100" and mobile "1234567" yield pay text + "100" + for text +
			// "1234567" + confirmation text.
			if (this.activity.languageIndex == 0) {
				builder.setMessage(
						this.activity.getResources().getString(R.string.activity_pack_info_prompt_msg_pay)
								+ this.activity.amount + this.activity.getResources()
										.getString(R.string.activity_pack_info_prompt_msg_for)
								+ this.activity.mobile
								+ this.activity.getResources().getString(R.string.payment_confirm_msg))
						.setCancelable(false)
						.setPositiveButton(R.string.activity_pack_info_prompt_btnpositive,
								new RechargePayListener(RechargeConfirmListener.this))
						.setNegativeButton(R.string.activity_pack_info_prompt_btnnagative,
								new RechargeCancelListener(RechargeConfirmListener.this));
			} else if (this.activity.languageIndex == 1) {
				// Index 1 puts the mobile first, prefixed by "075" and followed by a space, then
				// for text, amount, pay text and confirmation text. It wires the Type pay and
				// Other cancel listeners.
				builder.setMessage("075" + this.activity.mobile + " "
						+ this.activity.getResources().getString(R.string.activity_pack_info_prompt_msg_for)
						+ this.activity.amount
						+ this.activity.getResources().getString(R.string.activity_pack_info_prompt_msg_pay)
						+ this.activity.getResources().getString(R.string.payment_confirm_msg)).setCancelable(false)
						.setPositiveButton(R.string.activity_pack_info_prompt_btnpositive,
								new RechargeTypePayListener(RechargeConfirmListener.this))
						.setNegativeButton(R.string.activity_pack_info_prompt_btnnagative,
								new RechargeCancelOtherListener(RechargeConfirmListener.this));
			} else if (this.activity.languageIndex == 2) {
				// Index 2 uses the same order as index 1 but adds a space after the for text and
				// after the pay text. It wires the Third pay and cancel listeners.
				builder.setMessage("075" + this.activity.mobile + " "
						+ this.activity.getResources().getString(R.string.activity_pack_info_prompt_msg_for) + " "
						+ this.activity.amount
						+ this.activity.getResources().getString(R.string.activity_pack_info_prompt_msg_pay) + " "
						+ this.activity.getResources().getString(R.string.payment_confirm_msg)).setCancelable(false)
						.setPositiveButton(R.string.activity_pack_info_prompt_btnpositive,
								new RechargeThirdPayListener(RechargeConfirmListener.this))
						.setNegativeButton(R.string.activity_pack_info_prompt_btnnagative,
								new RechargeCancelThirdListener(RechargeConfirmListener.this));
			}

			// With any other language index the builder holds only the title, so the dialog shows
			// no message and no buttons.
			AlertDialog alert = builder.create();
			alert.show();
		}
	}
}
