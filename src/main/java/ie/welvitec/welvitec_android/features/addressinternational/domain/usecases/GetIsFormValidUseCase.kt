package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormElement
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormRule

/**
 * Checks the values of an address form against its elements' rules. A blank value breaks only a
 * RequiredRule; the other rules check values that are given.
 */
class GetIsFormValidUseCase {

    operator fun invoke(elements: List<AddressFormElement>, addressFields: Map<String, String>): Boolean =
        getErrors(elements, addressFields).isEmpty()

    /** For each element whose value breaks a rule, the first rule broken, by element name. */
    fun getErrors(elements: List<AddressFormElement>, addressFields: Map<String, String>): Map<String, AddressFormRule> {
        // Linked so the errors come out in the form's element order.
        val errors = linkedMapOf<String, AddressFormRule>()
        // A field missing from the map is checked as empty; values are trimmed first, so "  "
        // counts as blank.
        elements.forEach { element ->
            val value = addressFields[element.name]?.trim() ?: ""
            element.rules.firstOrNull { !isValid(it, value) }?.let { errors[element.name] = it }
        }
        return errors
    }

    private fun isValid(rule: AddressFormRule, value: String): Boolean {
        if (rule is AddressFormRule.RequiredRule) return value.isNotBlank()
        // Reached only after the Required check: an empty value passes every other rule.
        if (value.isEmpty()) return true
        // Length bounds are inclusive: with 2..5, "ab" passes and "abcdef" fails.
        return when (rule) {
            is AddressFormRule.InputLengthRule -> value.length in rule.minLength..rule.maxLength
            is AddressFormRule.PatternRule -> Regex(rule.pattern).matches(value)
            is AddressFormRule.PredefinedRule -> rule.values.isEmpty() || value in rule.values
            is AddressFormRule.RequiredRule -> true
        }
    }
}
