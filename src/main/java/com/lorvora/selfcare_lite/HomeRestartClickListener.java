/*
 * Restarts the home screen from a click: HomeActivity becomes the root of a cleared task, and the
 * activity that was clicked finishes.
 */
package com.lorvora.selfcare_lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class HomeRestartClickListener implements View.OnClickListener {

    private Context context;

    public HomeRestartClickListener(Context c)
    {
        context = c;
    }

    public void onClick(View v)
    {
        // CLEAR_TASK, used together with NEW_TASK, removes the task's existing activities before
        // HomeActivity starts; the context must be an Activity for the cast below.
        Intent i = new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        //finish current Activity
        ((Activity)context).finish();
    }
}
