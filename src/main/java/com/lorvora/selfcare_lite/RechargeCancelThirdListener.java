/*
 * Declines the recharge confirmation shown for language index 2 by dismissing the dialog, with no
 * further action.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class RechargeCancelThirdListener implements DialogInterface.OnClickListener {
	private final RechargeConfirmListener parent;

	RechargeCancelThirdListener(RechargeConfirmListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
