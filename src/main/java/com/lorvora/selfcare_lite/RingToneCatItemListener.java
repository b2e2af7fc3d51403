/*
 * On a category tap, reads the id and name from the row's views and logs an event key built from
 * them. It then opens the ringtone list for that category.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class RingToneCatItemListener implements AdapterView.OnItemClickListener {
	private final RingToneCatActivity activity;

	RingToneCatItemListener(RingToneCatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String packId = ((TextView) view.findViewById(R.id.catName)).getText().toString();
		String packName = ((TextView) view.findViewById(R.id.textView1)).getText().toString();
		Log.d("packId", packId);

		Intent intent = new Intent();
		try {
			// A vasId of "3" and a packId of "12" give the key "9.3.12". A logging failure is
			// ignored, so navigation still happens.
			EventLogger.logEvent(this.activity, "9." + this.activity.vasId + "." + packId);
		} catch (Exception e) {
		}

		intent.setClass(this.activity, RingingToneActivity.class);
		// The tapped id becomes vas_id, and the current vasId is passed on as vas_cat_id.
		intent.putExtra("vas_id", packId);
		intent.putExtra("vas_cat_id", this.activity.vasId);
		intent.putExtra("vas_name", packName);
		this.activity.startActivity(intent);
	}
}
