/*
 * Static helpers that read connectivity state from the system ConnectivityManager. One reports
 * whether any active network exists; the other reports whether Wi-Fi is connected or connecting.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        boolean available;
        // Any non-null active network info counts as available, including one that has not
        // finished connecting.
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            available = true;
        } else {
            available = false;
        }
        return available;
    }

    public static boolean isWifiConnected(Context cxt) {
        // On a device without Wi-Fi the info may be null and this throws.
        return ((ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
    }

}
