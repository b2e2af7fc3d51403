/*
 * Dismisses the dialog and then finishes the shop activity, leaving that screen.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ShopExitListener implements DialogInterface.OnClickListener {
	private final ShopActivity activity;

	ShopExitListener(ShopActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		this.activity.finish();
	}
}
