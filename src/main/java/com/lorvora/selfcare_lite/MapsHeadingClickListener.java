/*
 * A click on the maps screen heading applies the language font and then finishes MapsActivity,
 * returning to whatever screen lies below it.
 */
package com.lorvora.selfcare_lite;

import android.view.View;

class MapsHeadingClickListener implements View.OnClickListener {
    final MapsActivity activity;

    MapsHeadingClickListener(MapsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Runs before finish, while the activity is still live.
        this.activity.applyLanguageFont();
        this.activity.finish();
    }
}
