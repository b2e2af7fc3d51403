package com.lorvora.selfcare_lite;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One progress dialog shared by every screen, so a task may show it and the activity or its web
 * client hide it. Showing a new one first closes the old one.
 */
class ProgressHelper {

    /**
     * Main-thread state: every caller shown runs from onPreExecute or onPostExecute.
     */
    private static ProgressDialog progressDialog;

    static void show(Activity activity) {
        hide(activity);
        // A finishing activity can no longer host a dialog.
        if (activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        // Not cancelable, so back cannot close it; only hide removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    static void showProgress(Activity activity) {
        show(activity);
    }

    static void hide(Activity activity) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The window it was attached to is already gone.
        }
        // Cleared even when dismiss throws, so the next show starts from a fresh dialog.
        progressDialog = null;
    }

    static void hideProgress(Activity activity) {
        hide(activity);
    }

    static void dismiss(Activity activity) {
        hide(activity);
    }
}
