package ie.welvitec.welvitec_android.data.api.response

import com.google.gson.annotations.SerializedName

import ie.welvitec.welvitec_android.model.net.geo.GeoAddress

import java.io.Serializable

/**
 * A geocoding answer of the map service: the addresses found, best first, and its status ("OK",
 * "ZERO_RESULTS", ...). Serializable so it can travel in a fragment's arguments.
 */
data class GeoResponse(
    @SerializedName("results")
    val results: List<GeoAddress>,
    @SerializedName("status")
    val status: String
) : Serializable
