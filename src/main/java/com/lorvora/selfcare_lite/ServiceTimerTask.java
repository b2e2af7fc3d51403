/*
 * Timer job that, on each run, posts a PatternRequestRunnable to the handler so the work runs on
 * the handler's thread rather than on the timer's thread.
 */
package com.lorvora.selfcare_lite;

import android.os.Handler;

import java.util.TimerTask;

class ServiceTimerTask extends TimerTask {
    
    final BackService service;
    final Handler handler;
    final String url;
    final String verificationCode;
    final String primaryNo;    

    ServiceTimerTask(BackService service, Handler handler, String url, String verificationCode, String primaryNo) {
        
        this.service = service;
        this.handler = handler;
        this.url = url;
        this.verificationCode = verificationCode;
        this.primaryNo = primaryNo;
    }

    @Override
    public void run() {
        // The runnable receives this task, and through it the service, url, verification code and
        // primary number.
        handler.post(new PatternRequestRunnable(this));
    }
}
