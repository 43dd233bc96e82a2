package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.AddressFormRuleDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormRule

/**
 * The rules of one address form element, each by the mapper for its type. A rule of a type this
 * app does not know is left out.
 */
class RulesMapper(
    private val inputLengthRuleMapper: InputLengthRuleMapper,
    private val patternRuleMapper: PatternRuleMapper,
    private val predefinedRuleMapper: PredefinedRuleMapper,
    private val requiredRuleMapper: RequiredRuleMapper
) {
    /**
     * Rule order is kept, and it matters: GetIsFormValidUseCase reports only the first broken
     * rule. Types are compared exactly, case included.
     */
    fun map(input: List<AddressFormRuleDto>): List<AddressFormRule> = input.mapNotNull { rule ->
        when (rule.type) {
            TYPE_REQUIRED -> requiredRuleMapper.map(rule)
            TYPE_INPUT_LENGTH -> inputLengthRuleMapper.map(rule)
            TYPE_PATTERN -> patternRuleMapper.map(rule)
            TYPE_PREDEFINED -> predefinedRuleMapper.map(rule)
            else -> null
        }
    }

    /**
     * These must match the server's rule types exactly; a rule whose type differs is dropped
     * without notice.
     */
    private companion object {
        const val TYPE_REQUIRED = "Required"
        const val TYPE_INPUT_LENGTH = "InputLength"
        const val TYPE_PATTERN = "Pattern"
        const val TYPE_PREDEFINED = "Predefined"
    }
}
