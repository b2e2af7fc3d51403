package com.lorvora.selfcare_lite;

/**
 * Runs the splash screen's launch check once the delay is over.
 */
class LaunchRunnable implements Runnable {
    final MainActivity activity;

    LaunchRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // It runs on the thread of the handler it was posted to.
        activity.sendFirstTimeLaunch();
    }
}
