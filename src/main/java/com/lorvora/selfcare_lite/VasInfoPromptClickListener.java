package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.view.View;

//Logs event 9.{category id}.{pack id}.1
//and shows the activation prompt

class VasInfoPromptClickListener implements View.OnClickListener {
    final VasInfoActivity activity;
    VasInfoPromptClickListener(VasInfoActivity vas) {
        this.activity = vas;
    }

    public void onClick(View v) {
        try {
            EventLogger.logEvent(activity, "9." + activity.vasCatId + "." + activity.vasId + ".1");
        } catch (Exception e) { }
        // The dialog is built on activity.context, and both button listeners get this object so
        // they can reach the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle(R.string.activity_pack_info_prompt_heading);
        builder.setMessage(R.string.activity_pack_info_prompt_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.activity_pack_info_prompt_btnpositive, new VasInfoActivateListener(this))
                .setNegativeButton(R.string.activity_pack_info_prompt_btnnagative, new VasInfoCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
