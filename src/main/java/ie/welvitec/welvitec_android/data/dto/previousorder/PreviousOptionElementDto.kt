package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName

/**
 * An option element chosen for an ordered item, with the price it added.
 */
data class PreviousOptionElementDto(
    @SerializedName("MenuItemOptionId")
    val menuItemOptionId: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Price")
    val price: Double
)
