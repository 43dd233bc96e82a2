package ie.welvitec.welvitec_android.model.net.geo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One part of an address (street number, route, locality, postal code, country, ...); types names
 * which part it is.
 */
data class AddressComponent(
    @SerializedName("long_name")
    val longName: String,
    @SerializedName("short_name")
    val shortName: String,
    @SerializedName("types")
    val types: List<String>
) : Serializable
