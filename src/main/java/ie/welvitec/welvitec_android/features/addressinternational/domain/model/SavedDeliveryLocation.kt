package ie.welvitec.welvitec_android.features.addressinternational.domain.model

/** One delivery location the user has saved. */
data class SavedDeliveryLocation(
    val deliveryLocationId: Int,
    val addressFields: Map<String, String>,
    val autoSelectThisLocation: Boolean,
    val coordinates: Coordinates,
    val countryCode: String,
    val deliveryInstructions: String,
    val isCustomAddress: Boolean,
    val isDisplayed: Boolean,
    val singleLineDisplay: String,
    val twoLinesDisplay: List<String>
)
