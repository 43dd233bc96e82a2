package ie.welvitec.welvitec_android.features.deliveryaddress.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the server's capitalised keys to these fields.
 */
data class CoordinatesDto(
    @SerializedName("Latitude") val latitude: Double,
    @SerializedName("Longitude") val longitude: Double
)
