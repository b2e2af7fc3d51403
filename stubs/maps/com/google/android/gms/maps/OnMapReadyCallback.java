// Stand-in for Google Maps (which needs Google Play services and map servers) in this build.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
