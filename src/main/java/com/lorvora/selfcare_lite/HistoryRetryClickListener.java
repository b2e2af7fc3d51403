/*
 * Dialog button handler that increments the activity's pageIndex and then sends the history query
 * through submitGroupQuery, so that call sees the new index. Unlike the reload handler, it does
 * not cancel the dialog itself.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class HistoryRetryClickListener implements DialogInterface.OnClickListener{

    final MySubscriptionActivity activity;

    HistoryRetryClickListener(MySubscriptionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        this.activity.pageIndex++;
        this.activity.submitGroupQuery(MySubscriptionActivity.serverAddress + "service/vas/gethistorynew", "123456", this.activity.primaryNo, this.activity.infocusNo);
    }
}
