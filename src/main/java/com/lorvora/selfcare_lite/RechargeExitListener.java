/*
 * Dismisses the dialog and then finishes the recharge activity, leaving that screen.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class RechargeExitListener implements DialogInterface.OnClickListener {
	private final RechargeActivity activity;

	RechargeExitListener(RechargeActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		this.activity.finish();
	}
}
