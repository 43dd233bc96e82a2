/*
 * Stand-in for the Google Maps SDK class of this name (play-services-maps), which needs Google Play
 * services that no host here has. It has only the members the app calls: no tiles are drawn, and
 * the camera is a plain value the screen can set and read back.
 */
package com.google.android.gms.maps.model;

/** Where a map's camera is: the point at the centre of the map and the zoom level. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;

        public Builder() {
        }

        public Builder target(LatLng location) {
            target = location;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
