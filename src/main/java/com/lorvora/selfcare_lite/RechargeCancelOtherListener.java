/*
 * Declines the recharge confirmation shown for language index 1 by dismissing the dialog, with no
 * further action.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class RechargeCancelOtherListener implements DialogInterface.OnClickListener {
	private final RechargeConfirmListener parent;

	RechargeCancelOtherListener(RechargeConfirmListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
