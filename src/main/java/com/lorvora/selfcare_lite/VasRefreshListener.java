/*
 * Refresh handler for the VAS screen: it cancels the dialog and sends the vas/products request
 * again with the activity's primaryNo and vasId.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

//Vas page refresh button click listener, calls service service/vas/products
class VasRefreshListener implements DialogInterface.OnClickListener {
    final VasActivity activity;
    VasRefreshListener(VasActivity vas) {
        this.activity = vas;
    }
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        activity.sendProductsRequest(VasActivity.serverAddress + "service/vas/products", "123456", activity.primaryNo,
                activity.vasId);
    }
}
