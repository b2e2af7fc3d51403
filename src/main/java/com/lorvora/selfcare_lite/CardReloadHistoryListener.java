/*
 * Dialog button handler that dismisses the dialog and asks the card-reload screen to fetch history
 * for the stored numbers and platform.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class CardReloadHistoryListener implements DialogInterface.OnClickListener {

	final CardReloadActivity activity;
	
	CardReloadHistoryListener(CardReloadActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		
		// Platform "1" reads from the recharge-history path, and every other platform value reads
		// from the payment-history path.
		if (activity.platform.equals("1")) {
			activity.requestHistory(
					CardReloadActivity.serverAddress + "service/payment/recharge-his",
					"123456", activity.primaryNo, activity.platform,
					activity.infocusNo);
		} else {
			activity.requestHistory(
					CardReloadActivity.serverAddress + "service/payment/payment-his",
					"123456", activity.primaryNo, activity.platform,
					activity.infocusNo);
		}
	}
	
}
