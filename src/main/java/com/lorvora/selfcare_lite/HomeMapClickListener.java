/*
 * Click handler on the single-map screen. It applies the activity's language font, starts
 * HomeActivity with new-task and clear-task flags, and then finishes the map screen.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;

class HomeMapClickListener implements View.OnClickListener {
    final SingleMapLocationActivity activity;

    HomeMapClickListener(SingleMapLocationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.applyLanguageFont();
        // new task + clear task: home becomes the only screen in the stack
        Intent intent = new Intent(this.activity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        // Finishing after the start closes the map screen whether or not the flags have already
        // removed it.
        this.activity.finish();
    }
}
