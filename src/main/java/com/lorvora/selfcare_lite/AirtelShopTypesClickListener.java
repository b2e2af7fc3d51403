/*
 * Dialog button handler that closes the dialog and has the multi-location activity post the
 * shop-types request, built from that activity's current primaryNo, disId and language.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class AirtelShopTypesClickListener implements DialogInterface.OnClickListener{

    final AirtelMultiLocationActivity activity;

    AirtelShopTypesClickListener(AirtelMultiLocationActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        this.activity.postRequest(AirtelMultiLocationActivity.serverAddress + "service/airtelshoptypes/gettypes", "123456", this.activity.primaryNo, this.activity.disId, this.activity.language);
    }
}
