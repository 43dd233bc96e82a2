package ie.welvitec.welvitec_android.features.addressinternational.domain.model

/** The address form of a country: its elements in display order. */
data class DeliveryAddressForm(
    val countryCode: String,
    val elements: List<AddressFormElement>
)
