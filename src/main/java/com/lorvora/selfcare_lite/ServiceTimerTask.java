package com.lorvora.selfcare_lite;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer tick that hands the work to the handler's thread rather than running it on the timer
 * thread.
 */
class ServiceTimerTask extends TimerTask {
    
    final BackService service;
    final Handler handler;
    final String number;
    final String pin;
    final String token;    

    ServiceTimerTask(BackService service, Handler handler, String number, String pin, String token) {
        
        this.service = service;
        this.handler = handler;
        this.number = number;
        this.pin = pin;
        this.token = token;
    }

    @Override
    public void run() {
        // Posted, not run, so PatternRequestRunnable runs on the handler's looper.
        handler.post(new PatternRequestRunnable(this));
    }
}
