package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.AddressFormRuleDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormRule

/** An "InputLength" rule of the address form; a bound the server leaves out does not limit. */
class InputLengthRuleMapper {
    /**
     * With both bounds missing the range is 0..Int.MAX_VALUE, which any length meets; a missing
     * message becomes empty.
     */
    fun map(input: AddressFormRuleDto): AddressFormRule.InputLengthRule =
        AddressFormRule.InputLengthRule(
            minLength = input.minLength ?: 0,
            maxLength = input.maxLength ?: Int.MAX_VALUE,
            errorMessage = input.errorMessage ?: ""
        )
}
