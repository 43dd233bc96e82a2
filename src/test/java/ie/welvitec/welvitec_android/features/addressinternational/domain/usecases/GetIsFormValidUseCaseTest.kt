package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import com.google.gson.Gson
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.AddressFormRuleDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.InputLengthRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.PatternRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.PredefinedRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.RequiredRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.RulesMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormElement
import org.junit.Assert.assertEquals
import org.junit.Test

/** J11's address form rules, as the backend sends them (DeliveryAddressTest runs the form itself). */
class GetIsFormValidUseCaseTest {

    @Test
    fun formRulesCheckOnlyGivenValuesExceptRequired() {
        // The message is the rule's type, so each error shows which rule failed, and a non-empty
        // extra must end with a comma.
        val rule = { type: String, extra: String -> "{\"Type\": \"$type\", $extra \"ErrorMessage\": \"$type\"}" }
        val elements = listOf(
            "State" to "[${rule("Required", "")}, ${rule("Predefined", "\"Values\": [\"CA\", \"NY\"],")}]",
            "ZipCode" to "[${rule("Pattern", "\"Pattern\": \"[0-9]{5}\",")}]",
            "Building" to "[${rule("InputLength", "\"MinLength\": 0, \"MaxLength\": 3,")}]"
        ).map { (name, rules) ->
            AddressFormElement(name, name, RulesMapper(InputLengthRuleMapper(), PatternRuleMapper(), PredefinedRuleMapper(), RequiredRuleMapper())
                .map(Gson().fromJson(rules, Array<AddressFormRuleDto>::class.java).toList()))
        }
        val errors = { fields: Map<String, String> -> GetIsFormValidUseCase().getErrors(elements, fields).mapValues { it.value.errorMessage } }

        // A blank State fails Required, while an empty ZipCode and a missing Building are not
        // checked, as only Required looks at absent values.
        assertEquals(mapOf("State" to "Required"), errors(mapOf("State" to " ", "ZipCode" to "")))
        // "12A" is three characters, within MaxLength 3.
        assertEquals(emptyMap<String, String>(), errors(mapOf("State" to "NY", "ZipCode" to "10001", "Building" to "12A")))
        // One failing rule per field: XX is not listed, 1000 has four digits, and 1234 is four
        // characters.
        assertEquals(
            mapOf("State" to "Predefined", "ZipCode" to "Pattern", "Building" to "InputLength"),
            errors(mapOf("State" to "XX", "ZipCode" to "1000", "Building" to "1234"))
        )
    }
}
