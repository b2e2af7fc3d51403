// Stand-in for Google Maps (which needs Google Play services and map servers) in this build.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float tilt;
        private float bearing;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        /** zoom */
        public Builder a(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** tilt */
        public Builder b(float tilt) {
            this.tilt = tilt;
            return this;
        }

        /** bearing */
        public Builder c(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
