/*
 * Dialog button handler that dismisses the dialog and then finishes the card-reload screen,
 * closing it.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class CardReloadExitListener implements DialogInterface.OnClickListener {

	final CardReloadActivity activity;
	
	CardReloadExitListener(CardReloadActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.cancel();
		activity.finish();
	}
	
}
