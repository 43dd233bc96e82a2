package ie.welvitec.welvitec_android.model.net.geo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Where an address is.
 */
data class Geometry(
    @SerializedName("location")
    val location: GeoLocation
) : Serializable
