package ie.welvitec.welvitec_android.data.api.response

import com.google.gson.annotations.SerializedName

import ie.welvitec.welvitec_android.model.net.geo.GeoAddress

/**
 * The map service's answer to a place-details request: the place as an address.
 */
data class PlaceDetailsResponse(
    @SerializedName("result")
    val result: GeoAddress
)
