package com.lorvora.selfcare_lite;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Listens to both the GPS and the network provider and forwards every fix to one listener.
 * Built only after the location permission check; a revoked permission is logged and ignored.
 */
class LocationHelper implements LocationListener {
    /**
     * These are hints to the providers: at most one update per 5000 ms, and only after at least 10
     * m of movement.
     */
    static final long MIN_TIME_MS = 5000L;
    static final float MIN_DISTANCE_M = 10f;

    final LocationManager locationManager;
    final LocationUpdateListener listener;

    LocationHelper(Context context, LocationUpdateListener listener) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
    }

    /**
     * (Re)registers for GPS and network updates and pushes the last known fix through the main
     * thread's queue, so a restart redraws without waiting for a new fix, and only after the map
     * that getMapAsync posted earlier has been handed over. GPS's last fix is preferred.
     */
    void startLocationUpdates() {
        try {
            // Both registrations share one try. If the GPS call throws, the network provider is
            // never registered.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this);
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                // The fix is copied to a final local so the anonymous Runnable can capture it.
                final Location fix = last;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocationChanged(fix);
                    }
                });
            }
        } catch (SecurityException e) {
            // With no permission, the screen simply gets no fixes.
            Log.d(MapsActivity.TAG, "location permission missing", e);
        }
    }

    void stopLocationUpdates() {
        // This one call removes both providers, since both were registered with this same
        // listener.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes arrive on the looper of the thread that called startLocationUpdates.
        listener.onLocationChanged(location);
    }

    // Older platforms declare these as abstract, so they are implemented here.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
