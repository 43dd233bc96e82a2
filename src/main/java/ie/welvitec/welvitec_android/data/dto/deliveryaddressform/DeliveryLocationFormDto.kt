package ie.welvitec.welvitec_android.data.dto.deliveryaddressform

import com.google.gson.annotations.SerializedName

import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto

/**
 * A filled address form sent to be saved as a delivery location: AddressFields maps each form
 * field's name to its value. DeliveryLocationId is set only to update a saved location.
 */
data class DeliveryLocationFormDto(
    @SerializedName("DeliveryLocationId")
    val deliveryLocationId: Int?,
    @SerializedName("AddressFields")
    val addressFields: Map<String, String>,
    @SerializedName("Coordinates")
    val coordinates: CoordinatesDto?,
    @SerializedName("CountryCode")
    val countryCode: String,
    @SerializedName("DeliveryInstructions")
    val deliveryInstructions: String
)
