package ie.welvitec.welvitec_android.features.addressinternational.domain.model

/** A check on the value of an address form element; errorMessage is shown when it fails. */
sealed class AddressFormRule {
    /**
     * Empty when the server sent no message, as the rule mappers default it to an empty string;
     * anything showing it has to allow for that.
     */
    abstract val errorMessage: String

    /** The value may not be blank. */
    data class RequiredRule(override val errorMessage: String) : AddressFormRule()

    /** A value that is given must be between minLength and maxLength characters long. */
    data class InputLengthRule(
        val minLength: Int,
        val maxLength: Int,
        override val errorMessage: String
    ) : AddressFormRule()

    /** A value that is given must match the regular expression pattern as a whole. */
    data class PatternRule(
        val pattern: String,
        override val errorMessage: String
    ) : AddressFormRule()

    /** A value that is given must be one of values (e.g. the states of a country). */
    data class PredefinedRule(
        val values: List<String>,
        override val errorMessage: String
    ) : AddressFormRule()
}
