/*
 * Holds one campaign condition, pairing an integer current value with the integer required value,
 * plus type and description text.
 */
package ie.welvitec.welvitec_android.data.dto.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyRequiredConditionsDto(
    @SerializedName("CurrentValue")
    val currentValue: Int,
    @SerializedName("Description")
    val description: String,
    @SerializedName("RequiredValue")
    val requiredValue: Int,
    @SerializedName("Type")
    val type: String
)
