/*
 * Negative button of the activation prompt: it logs the decline as an event, then closes the
 * dialog without activating anything.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ActivateNegativeListener implements DialogInterface.OnClickListener {
    final ActivateClickListener promptListener;

    ActivateNegativeListener( ActivateClickListener promptListener ) {
        this.promptListener = promptListener;
    }

    @Override
    public void onClick( DialogInterface dialog, int id ) {
        // A failure while logging is swallowed, so the dialog still closes.
        try {
            String data = "20." + promptListener.activity.catId + "." + promptListener.activity.packId + ".2";
            EventLogger.logEvent( promptListener.activity, data );
        } catch ( Exception ex ) {
        }

        dialog.cancel();
    }

}
