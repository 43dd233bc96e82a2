package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.AddressFormRuleDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormRule

/** A "Required" rule of the address form. */
class RequiredRuleMapper {
    /**
     * Only the message is taken; a missing one becomes an empty string.
     */
    fun map(input: AddressFormRuleDto): AddressFormRule.RequiredRule =
        AddressFormRule.RequiredRule(errorMessage = input.errorMessage ?: "")
}
