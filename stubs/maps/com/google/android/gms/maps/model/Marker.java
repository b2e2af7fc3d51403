// Stand-in for Google Maps (which needs Google Play services and map servers) in this build.
package com.google.android.gms.maps.model;

/**
 * Records remove and showInfoWindow only as flags, unlike Google Maps, where they change what the
 * map draws.
 */
public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private String title;
    private boolean removed;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
    }

    public void remove() {
        removed = true;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
