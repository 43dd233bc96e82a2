package ie.welvitec.welvitec_android.data.dto.deliveryaddressform

import com.google.gson.annotations.SerializedName

/**
 * The address form of a country, as the backend gives it: the fields to ask for, in display
 * order, each with its label and the rules its value must meet.
 */
data class DeliveryAddressFormDto(
    @SerializedName("CountryCode")
    val countryCode: String,
    @SerializedName("Elements")
    val elements: List<AddressFormElementDto>
)

/**
 * One field of the address form. name is the key of the field in a location's AddressFields
 * ("Street", "Building", "Town", "State", "ZipCode").
 */
data class AddressFormElementDto(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Label")
    val label: String,
    @SerializedName("Rules")
    val rules: List<AddressFormRuleDto>
)

/**
 * A rule on a field's value. type is "Required", "InputLength" (MinLength, MaxLength), "Pattern"
 * (Pattern: a regular expression the whole value matches) or "Predefined" (Values: the allowed
 * values); ErrorMessage is shown when the value breaks the rule.
 */
data class AddressFormRuleDto(
    @SerializedName("Type")
    val type: String,
    @SerializedName("MinLength")
    val minLength: Int?,
    @SerializedName("MaxLength")
    val maxLength: Int?,
    @SerializedName("Pattern")
    val pattern: String?,
    @SerializedName("Values")
    val values: List<String>?,
    @SerializedName("ErrorMessage")
    val errorMessage: String?
)
