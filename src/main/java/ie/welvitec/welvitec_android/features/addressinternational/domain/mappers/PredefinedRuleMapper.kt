package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.AddressFormRuleDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormRule

/** A "Predefined" rule of the address form: the values a field may take. */
class PredefinedRuleMapper {
    /**
     * A missing list maps to empty, which GetIsFormValidUseCase treats as allowing any value.
     */
    fun map(input: AddressFormRuleDto): AddressFormRule.PredefinedRule =
        AddressFormRule.PredefinedRule(
            values = input.values ?: emptyList(),
            errorMessage = input.errorMessage ?: ""
        )
}
