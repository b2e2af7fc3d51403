/*
 * Declines the recharge confirmation shown for language index 0 by dismissing the dialog, with no
 * further action.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class RechargeCancelListener implements DialogInterface.OnClickListener {
	private final RechargeConfirmListener parent;

	RechargeCancelListener(RechargeConfirmListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
