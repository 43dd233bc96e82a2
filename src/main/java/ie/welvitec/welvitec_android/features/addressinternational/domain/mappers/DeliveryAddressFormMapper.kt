package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryAddressFormDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryAddressForm

/** The server's address form as the domain's DeliveryAddressForm. */
class DeliveryAddressFormMapper(private val addressFormElementsMapper: AddressFormElementsMapper) {
    /**
     * The country code is taken as the server sent it, not checked against the one asked for.
     */
    fun map(input: DeliveryAddressFormDto): DeliveryAddressForm = DeliveryAddressForm(
        countryCode = input.countryCode,
        elements = addressFormElementsMapper.map(input.elements)
    )
}
