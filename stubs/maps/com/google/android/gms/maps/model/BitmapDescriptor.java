// Stand-in for Google Maps (which needs Google Play services and map servers) in this build.
package com.google.android.gms.maps.model;

/**
 * A marker icon: a drawable resource id, or the default pin of a hue (resource id 0).
 */
public final class BitmapDescriptor {
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    public int getResourceId() {
        return resourceId;
    }

    public float getHue() {
        return hue;
    }
}
