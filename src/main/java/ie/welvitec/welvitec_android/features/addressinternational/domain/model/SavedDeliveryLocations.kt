package ie.welvitec.welvitec_android.features.addressinternational.domain.model

/**
 * The user's saved delivery locations, with the server's flags for opening a restaurant list
 * directly.
 */
data class SavedDeliveryLocations(
    val skipToDeliveryRestaurantsScreen: Boolean,
    val skipToPickupRestaurantsScreen: Boolean,
    val deliveryLocations: List<SavedDeliveryLocation>
)
