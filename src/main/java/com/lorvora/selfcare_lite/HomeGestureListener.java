/*
 * Turns horizontal flings on the home screen into banner changes on activity.helper, ignoring
 * velocity and vertical movement.
 */
package com.lorvora.selfcare_lite;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HomeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HomeActivity activity;

    HomeGestureListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,

                           float velocityY) {
        // A horizontal move of more than 50 pixels decides the direction: start x 300 and end x
        // 200 differ by 100, so showNext; end x 400 gives showPrevious. Nothing moves while
        // banners is empty.
        if (((e1.getX() - e2.getX()) > 50) && this.activity.banners.size() > 0) {
            this.activity.helper.showNext();
        } else if (((e2.getX() - e1.getX()) > 50) && this.activity.banners.size() > 0) {
            this.activity.helper.showPrevious();
        }
        return true;
    }
}
