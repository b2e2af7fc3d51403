/*
 * Feeds every touch on the view to the activity's gestureDetector so HomeGestureListener can
 * detect flings.
 */
package com.lorvora.selfcare_lite;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener implements View.OnTouchListener {
    final HomeActivity activity;

    HomeTouchListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.performClick();
        activity.gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming to this listener after the
        // down event.
        return true;
    }
}
