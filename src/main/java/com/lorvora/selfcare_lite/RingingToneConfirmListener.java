package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class RingingToneConfirmListener implements DialogInterface.OnClickListener {
	private final RingingToneItemListener owner;
	private final String packId;

	RingingToneConfirmListener(RingingToneItemListener owner, String packId) {
		this.owner = owner;
		this.packId = packId;
	}

	public void onClick(DialogInterface dialog, int id) {

		try {
			String key = ("9." + this.owner.activity.vasId + "." + this.packId + ".1");
			EventLogger.logEvent(this.owner.activity, key);
		} catch (Exception e) {
		}

		// Runs even if logging threw, since that exception is caught above.
		this.owner.activity.activateRingtone(this.packId, this.owner.activity.primaryNo,
				this.owner.activity.infocusNo);
	}
}
