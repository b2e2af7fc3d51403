/*
 * Shows a confirmation dialog when the activate control is clicked. Its positive button goes to
 * ActivatePositiveListener and its negative button to ActivateNegativeListener. Both listeners
 * reach the activity's catId, packId and primaryNo through this listener's activity field.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks the user to confirm before an IDD pack is activated.
 */
class ActivateClickListener implements View.OnClickListener {
    /**
     * Shared with both button listeners, which read the pack and number from it.
     */
    final IDDPacksInfoActivity activity;

    ActivateClickListener( IDDPacksInfoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        AlertDialog.Builder helpBuilder = new AlertDialog.Builder( this.activity.context );
        helpBuilder.setTitle( R.string.activity_pack_info_prompt_heading );
        // With setCancelable(false), the back key and outside touches do not close the dialog, so
        // it ends only through one of the two buttons.
        helpBuilder.setMessage( R.string.activity_pack_info_prompt_msg )
                .setCancelable( false )
                .setPositiveButton( R.string.activity_pack_info_prompt_btnpositive,
                        new ActivatePositiveListener( this ) )
                .setNegativeButton( R.string.activity_pack_info_prompt_btnnagative,
                        new ActivateNegativeListener( this ) );

        AlertDialog helpDialog = helpBuilder.create();
        helpDialog.show();
    }

}
