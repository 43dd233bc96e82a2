package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.AddressFormRuleDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormRule

/** A "Pattern" rule of the address form; without a pattern any value matches. */
class PatternRuleMapper {
    /**
     * ".*" matches every value without a line break; a missing message becomes an empty string.
     */
    fun map(input: AddressFormRuleDto): AddressFormRule.PatternRule =
        AddressFormRule.PatternRule(
            pattern = input.pattern ?: ".*",
            errorMessage = input.errorMessage ?: ""
        )
}
