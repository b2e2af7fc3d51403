/*
 * Closes the dialog and finishes the owning activity; unlike the profile exit listeners, it leaves
 * the process running.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ExitDialogClickListener  implements DialogInterface.OnClickListener {
	final AirtelMultiLocationActivity activity;
	ExitDialogClickListener(AirtelMultiLocationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
	}
	
}
