package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PackInfoNegativeListener implements DialogInterface.OnClickListener {
    final PackInfoPromptListener promptListener;

    PackInfoNegativeListener( PackInfoPromptListener promptListener ) {
        this.promptListener = promptListener;
    }

    @Override
    public void onClick( DialogInterface dialog, int id ) {
        // Logging errors are swallowed so the dialog still closes.
        try {
            String data = "8." + promptListener.activity.packCatId + "." + promptListener.activity.packId + ".2";
            EventLogger.logEvent( promptListener.activity, data );
        } catch ( Exception ex ) {
        }

        dialog.cancel();
    }

}
