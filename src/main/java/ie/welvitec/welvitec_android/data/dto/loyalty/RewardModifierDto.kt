/*
 * Holds one reward modifier as a type name with a boolean flag.
 */
package ie.welvitec.welvitec_android.data.dto.loyalty

import com.google.gson.annotations.SerializedName

data class RewardModifierDto(
    @SerializedName("Type")
    val type: String,
    @SerializedName("Value")
    val value: Boolean,
)
