/*
 * Confirm handler for a VAS deactivation dialog. It first logs an event, then has the parent
 * listener's activity submit a deactivation request with primaryNo, infocusNo and the captured
 * vasId, and finally cancels the dialog.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class VasDeactivationClickListener implements DialogInterface.OnClickListener{

    final DeactivateItemClickListener parent;
    final String vasId,ringToneFlag,vasCode;

    VasDeactivationClickListener(DeactivateItemClickListener parent, String vasId,String ringToneFlag,String vasCode) {
        this.parent=parent;
        this.vasId=vasId;
        this.ringToneFlag=ringToneFlag;
        this.vasCode=vasCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            StringBuilder stringBuilder = new StringBuilder().append("9.1.");
            String eventKey = stringBuilder.append(vasId).append(".1").toString();
            EventLogger.logEvent(this.parent.activity, eventKey);
        } catch (Exception e) {
        }

        // A flag of "1" picks the ring-tone endpoint and passes vasCode; any other value uses the
        // general endpoint with a null code. A null flag throws here.
        if (ringToneFlag.equalsIgnoreCase("1")) {
            this.parent.activity.submitVasRequest(MySubscriptionActivity.serverAddress + "service/vas/deactivate-ring-tone", "123456", parent.activity.primaryNo, this.parent.activity.infocusNo, this.vasId, this.vasCode);
        } else {
            this.parent.activity.submitVasRequest(MySubscriptionActivity.serverAddress + "service/vas/deactivation", "123456", parent.activity.primaryNo, this.parent.activity.infocusNo, this.vasId, null);
        }

        dialog.cancel();
    }
}
