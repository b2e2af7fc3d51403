/*
 * Click handler that opens NRCActivity only when SharedCache.items holds at least one entry; when
 * the list is empty it shows the one_time_no toast in the activity's language instead.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;

import com.lorvora.selfcare_lite.model.SharedCache;

class UnbilledNrcClickListener implements View.OnClickListener {
    final UnbilledUsageActivity activity;
    UnbilledNrcClickListener(UnbilledUsageActivity act) {
        this.activity = act;
    }

    public void onClick(View v) {
        if (SharedCache.items.size() != 0) {
            Intent i = new Intent(activity, NRCActivity.class);
            activity.startActivity(i);
        } else {
            ToastUtil.showStyledToast(activity.getString(R.string.one_time_no), activity.getApplicationContext(), activity.languagePos);
        }
    }
}
