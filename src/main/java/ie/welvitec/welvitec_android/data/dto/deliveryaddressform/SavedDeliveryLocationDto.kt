package ie.welvitec.welvitec_android.data.dto.deliveryaddressform

import com.google.gson.annotations.SerializedName

import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto

/**
 * One saved delivery location of the user, as DeliveryLocationDeserialiser builds it: JSON nulls
 * are already replaced by defaults. addressFields maps each address form field to its value.
 */
data class SavedDeliveryLocationDto(
    @SerializedName("AddressFields")
    val addressFields: Map<String, String>,
    @SerializedName("AutoSelectThisLocation")
    val autoSelectThisLocation: Boolean,
    @SerializedName("Coordinates")
    val coordinates: CoordinatesDto,
    @SerializedName("CountryCode")
    val countryCode: String,
    @SerializedName("DeliveryInstructions")
    val deliveryInstructions: String,
    @SerializedName("DeliveryLocationId")
    val deliveryLocationId: Int,
    @SerializedName("IsCustomAddress")
    val isCustomAddress: Boolean,
    @SerializedName("IsDisplayed")
    val isDisplayed: Boolean,
    @SerializedName("SingleLineDisplay")
    val singleLineDisplay: String,
    @SerializedName("TwoLinesDisplay")
    val twoLinesDisplay: List<String>
)
