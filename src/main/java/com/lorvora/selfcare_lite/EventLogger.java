package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Writes user activity events to the usage database, keyed by the infocus number in the session.
 */
public class EventLogger {

    /**
     * Records the event named by the given string resource for the stored
     * infocus number, if one is stored.
     *
     * @param activity  context used to read the session data
     * @param msgSource string resource id of the event message
     */
    public static void logEvent(Context activity, int msgSource) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                "user_session_data", Context.MODE_PRIVATE);
        String infocusNo = sharedPreferences.getString("infocus_no",
                null);

        Resources resources = activity.getResources();
        // The resource is resolved before the session check, so an unknown id throws even when
        // nothing would be recorded.
        String message = resources.getString(msgSource);

        // Events are dropped silently when no infocus number is stored.
        if (infocusNo != null) {
            UsageDatabaseHelper dbHelper = new UsageDatabaseHelper(activity);
            dbHelper.recordActivity(infocusNo, message);
        }
    }

    /**
     * Records the given event message for the stored infocus number, if one
     * is stored.
     *
     * @param activity   context used to read the session data
     * @param messageText event message
     */
    public static void logEvent(Context activity, String messageText) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                "user_session_data", Context.MODE_PRIVATE);
        String infocusNo = sharedPreferences.getString("infocus_no",
                null);

        // Unlike the resource version, nothing here can fail before the session check.
        String message = messageText;

        if (infocusNo != null) {
            UsageDatabaseHelper dbHelper = new UsageDatabaseHelper(activity);
            dbHelper.recordActivity(infocusNo, message);
        }
    }
}
