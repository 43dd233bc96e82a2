/*
 * Stand-in for the Google Maps SDK class of this name (play-services-maps), which needs Google Play
 * services that no host here has. It has only the members the app calls: no tiles are drawn, and
 * the camera is a plain value the screen can set and read back.
 */
package com.google.android.gms.maps.model;

/** A point in degrees. */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
