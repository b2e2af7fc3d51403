/*
 * On confirmation, starts the payment screen with the mobile and amount stored on the recharge
 * activity, then dismisses the dialog. Used for language index 2, with the same behaviour as the
 * other pay listeners.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;
import android.content.Intent;

class RechargeThirdPayListener implements DialogInterface.OnClickListener {
	private final RechargeConfirmListener parent;

	RechargeThirdPayListener(RechargeConfirmListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int id) {
		Intent intent = new Intent(parent.activity, PaymentActivity.class);
		intent.putExtra("mobile", parent.activity.mobile);
		intent.putExtra("amount", parent.activity.amount);
		parent.activity.startActivity(intent);

		dialog.cancel();
	}
}
