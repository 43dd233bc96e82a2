package ie.welvitec.welvitec_android.features.addressinternational.domain.model

/**
 * A filled address form, ready to be saved as a delivery location. addressFields maps each form
 * element's name to its value, in the form's element order. deliveryLocationId is set only when the
 * form edits a location the user has saved already.
 */
data class DeliveryLocationForm(
    val addressFields: Map<String, String>,
    val coordinates: Coordinates?,
    val countryCode: String,
    val deliveryInstructions: String = "",
    val deliveryLocationId: Int? = null
)
