package ie.welvitec.welvitec_android.model.net.geo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A point in degrees.
 */
data class GeoLocation(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
) : Serializable
