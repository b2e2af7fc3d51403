/*
 * Dismisses the dialog and requests history through the recharge activity. The recharge-history
 * path is used when the platform is "1" and the payment-history path for any other value. The
 * code, numbers and platform passed are the same in both cases.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class RechargeHistoryListener implements DialogInterface.OnClickListener {
	private final RechargeActivity activity;

	RechargeHistoryListener(RechargeActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		// The platform must not be null, since equals is called on it.
		if (this.activity.platform.equals("1")) {
			this.activity.requestHistory(RechargeActivity.serverAddress + "service/payment/recharge-his", "123456",
					this.activity.primaryNo, this.activity.platform, this.activity.infocusNo);
		} else {
			this.activity.requestHistory(RechargeActivity.serverAddress + "service/payment/payment-his", "123456",
					this.activity.primaryNo, this.activity.platform, this.activity.infocusNo);
		}

	}
}
