package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PackInfoPositiveListener implements DialogInterface.OnClickListener {
    final PackInfoPromptListener promptListener;

    PackInfoPositiveListener( PackInfoPromptListener promptListener ) {
        this.promptListener = promptListener;
    }

    @Override
    public void onClick( DialogInterface dialog, int id ) {
        // A logging failure is ignored so activation still runs.
        try {
            String data = "8." + promptListener.activity.packCatId + "." + promptListener.activity.packId + ".1";
            EventLogger.logEvent( promptListener.activity, data );
        } catch ( Exception ex ) {
        }

        promptListener.activity.activateProduct( promptListener.activity.packId, promptListener.activity.primaryNo );
    }

}
