/*
 * Skip button handler that sets both isRegister and isUpdateEmail to "0" and restores email to
 * savedEmail, discarding any typed address, before calling updateMessageWindow.
 */
package com.lorvora.selfcare_lite;

import android.view.View;

class NoticeSkipClickListener implements View.OnClickListener{

    final NoticeActivity activity;

    NoticeSkipClickListener(NoticeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.isRegister = "0";
        this.activity.isUpdateEmail = "0";
        this.activity.email = this.activity.savedEmail;
        this.activity.updateMessageWindow();
    }
}
