package ie.welvitec.welvitec_android.features.deliveryaddress.domain.model

import com.google.gson.annotations.SerializedName

/** The address the restaurant list is for: a saved delivery location, or a point to collect near. */
class DeliveryAddressDto {
    /**
     * Either field may be null; Gson leaves a missing key null.
     */
    @SerializedName("DeliveryLocationId")
    var deliveryLocationId: Int? = null

    @SerializedName("Coordinates")
    var coordinates: CoordinatesDto? = null
}
