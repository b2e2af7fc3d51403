/*
 * Cancel handler of the home network-error dialog: it cancels the dialog, finishes the
 * HomeActivity that owns the task, then terminates the process with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class HomeErrorCancelListener implements
        DialogInterface.OnClickListener {
    final HomeDataTask task;

    HomeErrorCancelListener(HomeDataTask task) {
        this.task = task;
    }

    public void onClick(@SuppressWarnings("unused") DialogInterface dialog,
                        @SuppressWarnings("unused") int id) {
        dialog.cancel();
        this.task.activity.finish();
        System.exit(0);
    }
}
