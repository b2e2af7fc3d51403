/*
 * Home button handler on the notice screen. It finishes the activity and starts HomeActivity, so
 * back navigation does not return to the notice screen.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;

class NoticeHomeClickListener implements View.OnClickListener{

    final NoticeActivity activity;

    NoticeHomeClickListener(NoticeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intFlow = new Intent(this.activity, HomeActivity.class);
        this.activity.finish();
        this.activity.startActivity(intFlow);
    }
}
