package com.lorvora.selfcare_lite;

import android.location.Location;

/**
 * Receives the fixes that LocationHelper forwards.
 */
interface LocationUpdateListener {
    /**
     * It may be called once with the last known fix and then again for every new fix.
     */
    void onLocationChanged(Location location);
}
