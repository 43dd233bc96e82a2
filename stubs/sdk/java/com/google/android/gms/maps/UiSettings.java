/*
 * Stand-in for the Google Maps SDK class of this name (play-services-maps), which needs Google Play
 * services that no host here has. It has only the members the app calls: no tiles are drawn, and
 * the camera is a plain value the screen can set and read back.
 */
package com.google.android.gms.maps;

/** The map's user-interface switches. */
public final class UiSettings {

    private boolean compassEnabled = true;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
