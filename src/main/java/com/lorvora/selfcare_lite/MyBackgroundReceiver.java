/*
 * On any broadcast it receives, it logs the trigger and starts BackService with an explicit
 * intent.
 */
package com.lorvora.selfcare_lite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyBackgroundReceiver  extends BroadcastReceiver{

    @Override
    public void onReceive(final Context context,Intent intent){
        Log.d("Background service","service triggered");
        Intent pushIntent = new Intent(context, com.lorvora.selfcare_lite.BackService.class);
        // The intent carries no extras, so BackService gets nothing from the broadcast.
        context.startService(pushIntent);
    }
}
