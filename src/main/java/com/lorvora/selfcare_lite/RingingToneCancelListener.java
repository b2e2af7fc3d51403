package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class RingingToneCancelListener implements DialogInterface.OnClickListener {
	private final RingingToneItemListener owner;
	private final String packId;

	RingingToneCancelListener(RingingToneItemListener owner, String packId) {
		this.owner = owner;
		this.packId = packId;
	}

	public void onClick(DialogInterface dialog, int id) {

		try {
			String key = ("9." + this.owner.activity.vasId + "." + this.packId + ".2");
			// A logging failure is ignored, so the dialog still closes.
			EventLogger.logEvent(this.owner.activity, key);
		} catch (Exception e) {
		}

		dialog.cancel();
	}
}
