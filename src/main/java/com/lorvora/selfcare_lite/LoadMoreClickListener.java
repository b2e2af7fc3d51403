/*
 * Footer button that loads the next page of subscription history. It submits the history query for
 * the primary and in-focus numbers, reattaches the adapter, removes itself from the list footer
 * and advances pageIndex.
 */
package com.lorvora.selfcare_lite;

import android.view.View;
import android.widget.Button;

class LoadMoreClickListener implements View.OnClickListener{

    final MySubscriptionActivity activity;
    final Button button;
    LoadMoreClickListener(MySubscriptionActivity activity, Button button){
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v)
    {

        activity.submitGroupQuery(MySubscriptionActivity.serverAddress + "service/vas/gethistorynew",
                "123456", activity.primaryNo, activity.infocusNo);

        activity.subscriptionList.setAdapter(activity.subscriptionAdapter);
        activity.subscriptionList.removeFooterView(button);

        activity.pageIndex++;
    }
}
