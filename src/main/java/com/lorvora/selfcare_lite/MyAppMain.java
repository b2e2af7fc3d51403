package com.lorvora.selfcare_lite;

import android.app.Application;

import java.util.Timer;

/**
 * The application: a timer started when a screen pauses raises idleTimeout unless another screen
 * resumes first, so BaseSessionActivity can tell a return from background.
 */
public class MyAppMain extends Application {

    /**
     * Time a screen change may take before the app counts as in background.
     */
    private static final long IDLE_DELAY_MS = 2000;

    /**
     * Written from the timer thread and read on the main thread, hence volatile.
     */
    volatile boolean idleTimeout;

    private Timer idleTimer;
    private AppIdleTimerTask idleTask;

    void onActivityPaused() {
        // A cancelled Timer cannot be scheduled again, so every pause makes a new one.
        idleTimer = new Timer();
        idleTask = new AppIdleTimerTask(this);
        idleTimer.schedule(idleTask, IDLE_DELAY_MS);
    }

    void onActivityResumed() {
        if (idleTask != null) {
            idleTask.cancel();
        }
        if (idleTimer != null) {
            idleTimer.cancel();
        }
        // Resuming within IDLE_DELAY_MS cancels the task before it fires, so the flag stays false.
        idleTimeout = false;
    }
}
