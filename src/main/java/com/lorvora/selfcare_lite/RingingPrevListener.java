/*
 * Moves the ringtone list back one page by lowering the activity's currentPage and requesting that
 * page.
 */
package com.lorvora.selfcare_lite;

import android.view.View;

class RingingPrevListener implements View.OnClickListener {
	private final RingingToneActivity activity;

	RingingPrevListener(RingingToneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int page = Integer.parseInt(this.activity.currentPage) - 1;
		// The new page is stored before the request, so repeated clicks step back: "3" becomes
		// "2", then "1". currentPage must hold an integer string, or parseInt throws.
		this.activity.currentPage = Integer.toString(page);
		this.activity.requestRingtones(
				RingingToneActivity.serverAddress + "service/ringtone/getringtone",
				"123456",
				this.activity.primaryNo, this.activity.vasId, this.activity.currentPage);
	}
}
