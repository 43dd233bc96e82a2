/*
 * Stand-in for the Google Maps SDK class of this name (play-services-maps), which needs Google Play
 * services that no host here has. It has only the members the app calls: no tiles are drawn, and
 * the camera is a plain value the screen can set and read back.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** A map: its camera and its user-interface switches. */
public final class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Where the camera is; its target is the point at the centre of the map. */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves the camera; the stand-in draws nothing, so the move ends at once. */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.cameraPosition;
    }
}
