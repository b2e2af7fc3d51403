/*
 * On a ringtone tap, reads the pack id from serviceId and the name from textView1, and logs
 * "9.<vasId>.<packId>". It then asks for confirmation in a dialog whose confirm and cancel
 * listeners both carry the pack id.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class RingingToneItemListener implements AdapterView.OnItemClickListener {
	/**
	 * Package-private so the confirm and cancel listeners reach the activity through this owner.
	 */
	final RingingToneActivity activity;

	RingingToneItemListener(RingingToneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String packId = ((TextView) view.findViewById(R.id.serviceId)).getText().toString();
		String packName = ((TextView) view.findViewById(R.id.textView1)).getText().toString();
		Log.d("packId", packId);
		try {
			// A logging failure is ignored, so the dialog is still shown.
			EventLogger.logEvent(this.activity, "9." + this.activity.vasId + "." + packId);
		} catch (Exception e) {
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
		builder.setTitle(R.string.activity_pack_info_prompt_heading);
		// setCancelable(false) means the dialog can be closed only through its two buttons.
		builder.setMessage(R.string.activity_pack_info_prompt_msg).setCancelable(false)
				.setPositiveButton(R.string.activity_pack_info_prompt_btnpositive,
						new RingingToneConfirmListener(RingingToneItemListener.this, packId))
				.setNegativeButton(R.string.activity_pack_info_prompt_btnnagative,
						new RingingToneCancelListener(RingingToneItemListener.this, packId));
		AlertDialog alert = builder.create();
		alert.show();
	}
}
