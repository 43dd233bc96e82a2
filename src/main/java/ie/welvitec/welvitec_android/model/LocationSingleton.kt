package ie.welvitec.welvitec_android.model

import com.google.android.gms.maps.model.LatLng

/**
 * Where the user is, as last known: set when a location is found, else the last location the
 * settings keep.
 */
class LocationSingleton private constructor() {

    var latitude: Double? = null
    var longitude: Double? = null

    fun setLocation(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
        // Also kept in the settings for later runs once save() is called. Skipped before init().
        AppSettings.getInstance()?.setLastLocation(latitude, longitude)
    }

    val locationInLatLng: LatLng
        get() {
            val lat = latitude
            val lng = longitude
            if (lat != null && lng != null) return LatLng(lat, lng)
            // Falls back to the stored location, which is 0, 0 if none was stored. The settings
            // must be initialised by now.
            val last = AppSettings.getInstance().lastLocation
            return LatLng(last.latitude, last.longitude)
        }

    companion object {
        private val instance = LocationSingleton()

        @JvmStatic
        fun getInstance(): LocationSingleton = instance
    }
}
