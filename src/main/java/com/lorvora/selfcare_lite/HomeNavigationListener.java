/*
 * Click handler that leaves the current screen and goes to HomeActivity.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;

class HomeNavigationListener implements View.OnClickListener
{
  final VasMainCatActivity activity;

  HomeNavigationListener(VasMainCatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent fromNotifIntent = new Intent();

    // NEW_TASK together with CLEAR_TASK clears the existing task first, so HomeActivity starts as
    // the root of a new task and Back does not return here.
    fromNotifIntent.setClass(activity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(fromNotifIntent);
  }

}
