/*
 * Dialog button handler that dismisses the dialog and then submits the voucher recharge again
 * through the card-reload screen.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class CardReloadRetryListener implements DialogInterface.OnClickListener {
	
	final CardReloadActivity activity;
	
	CardReloadRetryListener(CardReloadActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.cancel();
		activity.submitVoucherRecharge();
	}
	

}
