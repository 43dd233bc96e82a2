/*
 * Holds one item of a past order, read by Gson from MenuItemOptionId and Name.
 */
package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName

data class OrderHistoryItemDto(
    @SerializedName("MenuItemOptionId")
    val menuItemOptionId: Long,
    @SerializedName("Name")
    val name: String
)
