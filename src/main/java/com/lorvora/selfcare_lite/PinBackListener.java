/*
 * Plain view click handler, with no dialog involved, that finishes the PIN screen and launches
 * NumberInsertionActivity from it.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;

class PinBackListener implements View.OnClickListener {

    final PINInsertionActivity activity;

    PinBackListener(PINInsertionActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, NumberInsertionActivity.class);
        activity.finish();
        activity.startActivity(intent);
    }
}
