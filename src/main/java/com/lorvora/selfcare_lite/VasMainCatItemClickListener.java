/*
 * Opens the screen for a clicked category. It reads the id, name and a flag from the row's
 * hiddenId, textView1 and hiddenId2 views. Flag "1" opens RingToneCatActivity and any other value
 * opens VasActivity, both with vas_id and vas_name extras.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VasMainCatItemClickListener implements AdapterView.OnItemClickListener
{
  final VasMainCatActivity activity;

  VasMainCatItemClickListener(VasMainCatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // The clicked row must contain these three ids; if one is missing, findViewById returns null
    // and the getText calls below throw.
    TextView textViewHiddenId = (TextView) view.findViewById(R.id.hiddenId);
    TextView textView = (TextView) view.findViewById(R.id.textView1);
    TextView textViewHiddenId2 = (TextView) view.findViewById(R.id.hiddenId2);

    String package_id = textViewHiddenId.getText().toString();
    String vas_name = textView.getText().toString();
    String ringtoneFlag = textViewHiddenId2.getText().toString();

    Intent intent = new Intent();

    try {
			// The event name is "9." followed by the id, so id 42 logs "9.42"; a failure while
			// logging is ignored.
			EventLogger.logEvent(activity, "9." + package_id);
		} catch (Exception e) {
			//Ignore..
		}

    // Only the text "1" matches; an empty or any other flag goes to VasActivity.
    if (ringtoneFlag.equalsIgnoreCase("1")) {
      intent.setClass(activity, RingToneCatActivity.class);
      intent.putExtra("vas_id", package_id);
      intent.putExtra("vas_name", vas_name);
      activity.startActivity(intent);
    } else {
      intent.setClass(activity, VasActivity.class);
      intent.putExtra("vas_id", package_id);
      intent.putExtra("vas_name", vas_name);
      activity.startActivity(intent);
    }
  }
}
