package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.AddressFormElementDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormElement

/** The elements of the address form, in the server's order. */
class AddressFormElementsMapper(private val rulesMapper: RulesMapper) {
    /**
     * The server's element order and count are kept; an element still maps when some or all of its
     * rules are of unknown types and are dropped.
     */
    fun map(input: List<AddressFormElementDto>): List<AddressFormElement> = input.map { element ->
        AddressFormElement(
            name = element.name,
            label = element.label,
            rules = rulesMapper.map(element.rules)
        )
    }
}
