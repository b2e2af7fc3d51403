/*
 * Click handler that leaves the single-map screen: it calls the activity's applyLanguageFont and
 * then finishes it, so the screen below it in the stack shows again.
 */
package com.lorvora.selfcare_lite;

import android.view.View;

class ExitMapClickListener implements View.OnClickListener {
    final SingleMapLocationActivity activity;

    ExitMapClickListener(SingleMapLocationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.applyLanguageFont();
        this.activity.finish();
    }
}
