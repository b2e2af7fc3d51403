/*
 * Timer tick that posts a FlipRunnable to the given Handler. The flip then runs on the Handler's
 * looper thread rather than on the Timer's thread.
 */
package com.lorvora.selfcare_lite;

import android.os.Handler;

import java.util.TimerTask;

class FlipTimerTask extends TimerTask {
    final FlipperHost owner;
    final Handler handler;

    FlipTimerTask( FlipperHost owner, Handler handler ) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post( new FlipRunnable( this ) );
    }

}
