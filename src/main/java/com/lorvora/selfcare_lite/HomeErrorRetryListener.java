package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Retry handler of the home error dialog: sends the home request again through the activity's
 * loadBanners.
 */
class HomeErrorRetryListener implements DialogInterface.OnClickListener {
    final HomeDataTask task;

    HomeErrorRetryListener(HomeDataTask task) {
        this.task = task;
    }

    public void onClick(@SuppressWarnings("unused") DialogInterface dialog,
                        @SuppressWarnings("unused") int id) {
        dialog.cancel();
        this.task.activity.loadBanners();
    }
}
