package ie.welvitec.welvitec_android.data.dto.deliveryaddressform

import com.google.gson.annotations.SerializedName

/**
 * The user's saved delivery locations, with the two flags that let the app open a restaurant list
 * directly. Parsed by DeliveryLocationDeserialiser.
 */
data class SavedDeliveryLocationsDto(
    @SerializedName("SkipToDeliveryRestaurantsScreen")
    val skipToDeliveryRestaurantsScreen: Boolean,
    @SerializedName("SkipToPickupRestaurantsScreen")
    val skipToPickupRestaurantsScreen: Boolean,
    @SerializedName("DeliveryLocations")
    val deliveryLocations: List<SavedDeliveryLocationDto>
)
