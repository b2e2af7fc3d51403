/*
 * Positive button of the activation prompt: it logs the confirm event, then asks the activity to
 * activate the pack chosen on that screen.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Confirm button: logs the choice, then activates the IDD pack.
 */
class ActivatePositiveListener implements DialogInterface.OnClickListener {
    final ActivateClickListener promptListener;

    ActivatePositiveListener( ActivateClickListener promptListener ) {
        this.promptListener = promptListener;
    }

    @Override
    public void onClick( DialogInterface dialog, int id ) {
        try {
            String data = "20." + promptListener.activity.catId + "." + promptListener.activity.packId + ".1";
            EventLogger.logEvent( promptListener.activity, data );
        } catch ( Exception ex ) {
        }

        // Runs whether or not logging threw. No cancel call is made because AlertDialog closes
        // itself after a button click.
        promptListener.activity.activatePack( promptListener.activity.packId, promptListener.activity.primaryNo );
    }

}
