package ie.welvitec.welvitec_android.model.net.geo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * An address found by the map service: its parts and where it is. name is set for a place from
 * place details and null for a geocoding result.
 */
data class GeoAddress(
    @SerializedName("name")
    val name: String?,
    @SerializedName("address_components")
    val addressComponents: List<AddressComponent>,
    @SerializedName("geometry")
    val geometry: Geometry
) : Serializable
