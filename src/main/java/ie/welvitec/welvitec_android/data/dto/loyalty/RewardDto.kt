/*
 * Holds one campaign reward; its value stays a string whatever the type, and its modifier list is
 * non-nullable.
 */
package ie.welvitec.welvitec_android.data.dto.loyalty

import com.google.gson.annotations.SerializedName

data class RewardDto(
    @SerializedName("Type")
    val type: String,
    @SerializedName("Value")
    val value: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Modifiers")
    val modifiers: List<RewardModifierDto>
)
