/*
 * Opens MySubscriptionActivity when any item is clicked, after logging an event through
 * EventLogger. The clicked position and view are not used.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MySubscriptionClickListener implements AdapterView.OnItemClickListener
{

  final VasMainCatActivity activity;

  MySubscriptionClickListener(VasMainCatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    Intent intent = new Intent();

    try {
			// Any exception from logging is swallowed, so navigation still happens when logging
			// fails.
			EventLogger.logEvent(activity, R.string.key_vas_mysubscription);
		} catch (Exception e) {
			//Ignore..
		}

    intent.setClass(activity, MySubscriptionActivity.class);

    activity.startActivity(intent);

  }
}
