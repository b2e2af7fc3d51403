// Stand-in for Google Maps (which needs Google Play services and map servers) in this build.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A camera move, applied by GoogleMap.moveCamera(CameraUpdate).
 */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
