package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Confirm-button handler for VAS deactivation: logs the event, then sends the deactivation request
 * by the ring-tone flag.
 */
class VasDeactivationClickListener implements DialogInterface.OnClickListener{

    final DeactivateItemClickListener parent;
    final String vasCode,ringToneFlag,vasName;

    VasDeactivationClickListener(DeactivateItemClickListener parent, String vasCode,String ringToneFlag,String vasName) {
        this.parent=parent;
        this.vasCode=vasCode;
        this.ringToneFlag=ringToneFlag;
        this.vasName=vasName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            StringBuilder stringBuilder = new StringBuilder().append("9.1.");
            String str1 = stringBuilder.append(vasCode).append(".1").toString();
            EventLogger.logEvent(this.parent.activity, str1);
        } catch (Exception exception1) {
        }

        // A flag of "1" picks the ring-tone endpoint and passes vasName; any other value uses the
        // general endpoint with a null name. A null flag throws here.
        if (ringToneFlag.equalsIgnoreCase("1")) {
            this.parent.activity.submitVasRequest(MySubscriptionActivity.serverAddress + "service/vas/deactivate-ring-tone", "123456", parent.activity.primaryNo, this.parent.activity.infocusNo, this.vasCode, this.vasName);
        } else {
            this.parent.activity.submitVasRequest(MySubscriptionActivity.serverAddress + "service/vas/deactivation", "123456", parent.activity.primaryNo, this.parent.activity.infocusNo, this.vasCode, null);
        }

        dialog.cancel();
    }
}
