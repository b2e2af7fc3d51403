/*
 * Opens the card reload screen when the button on the recharge screen is clicked, starting a new
 * activity with no extras.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;

class CardReloadListener implements View.OnClickListener {
	private final RechargeActivity activity;

	CardReloadListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CardReloadActivity.class);
		activity.startActivity(intent);

	}
}
