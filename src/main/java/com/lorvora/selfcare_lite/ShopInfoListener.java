/*
 * Dismisses the dialog, then requests shop locations from the location info path under the shop
 * activity's server address.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ShopInfoListener implements DialogInterface.OnClickListener {
	private final ShopActivity activity;

	ShopInfoListener(ShopActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		this.activity.requestShops(ShopActivity.serverAddress + "service/location/info", "123456");
	}
}
