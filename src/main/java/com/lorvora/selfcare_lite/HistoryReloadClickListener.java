/*
 * Dialog button handler that closes the dialog and sends the subscription history query to
 * service/vas/gethistorynew again through submitSubscriptionQuery, using the activity's primaryNo
 * and infocusNo.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class HistoryReloadClickListener implements DialogInterface.OnClickListener{

    final MySubscriptionActivity activity;

    HistoryReloadClickListener(MySubscriptionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        this.activity.submitSubscriptionQuery(MySubscriptionActivity.serverAddress + "service/vas/gethistorynew", "123456", this.activity.primaryNo, this.activity.infocusNo);
    }
}
