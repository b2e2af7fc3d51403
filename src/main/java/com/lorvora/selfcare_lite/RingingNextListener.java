/*
 * Moves the ringtone list forward one page by raising the activity's currentPage and requesting
 * that page.
 */
package com.lorvora.selfcare_lite;

import android.view.View;

class RingingNextListener implements View.OnClickListener {
	private final RingingToneActivity activity;

	RingingNextListener(RingingToneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int page = Integer.parseInt(this.activity.currentPage) + 1;
		// The new page is stored on the activity before the request, so repeated clicks step on:
		// "2" becomes "3", then "4". currentPage must hold an integer string, or parseInt throws.
		this.activity.currentPage = Integer.toString(page);
		this.activity.requestRingtones(
				RingingToneActivity.serverAddress + "service/ringtone/getringtone",
				"123456",
				this.activity.primaryNo, this.activity.vasId, this.activity.currentPage);
	}
}
