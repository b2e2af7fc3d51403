/*
 * On confirmation, starts the payment screen with the mobile and amount that the confirm listener
 * stored on the recharge activity, then dismisses the dialog. Used for language index 0.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;
import android.content.Intent;

class RechargePayListener implements DialogInterface.OnClickListener {
	private final RechargeConfirmListener parent;

	RechargePayListener(RechargeConfirmListener parent) {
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
