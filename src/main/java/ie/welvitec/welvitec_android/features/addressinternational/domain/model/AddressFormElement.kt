package ie.welvitec.welvitec_android.features.addressinternational.domain.model

/**
 * One field of the address form. name is the key of its value in
 * DeliveryLocationForm.addressFields (one of [AddressFieldName]); label is shown as its hint.
 */
data class AddressFormElement(
    val name: String,
    val label: String,
    val rules: List<AddressFormRule>
)

/** The names of the address fields the form's views show. */
object AddressFieldName {
    /**
     * Each value must equal the server's element name exactly, case included, since names are keys
     * into addressFields.
     */
    const val STREET = "Street"
    const val BUILDING = "Building"
    const val TOWN = "Town"
    const val STATE = "State"
    const val ZIP_CODE = "ZipCode"
}
