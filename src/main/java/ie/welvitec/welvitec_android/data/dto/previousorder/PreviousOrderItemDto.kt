package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName

/**
 * One line of a placed order. A menuItemId of 0 marks a line that is no product (the voucher line,
 * with a negative price).
 */
data class PreviousOrderItemDto(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Price")
    val price: Double,
    @SerializedName("MenuItemId")
    val menuItemId: Long,
    @SerializedName("PriceIncludingExtras")
    val priceIncludingExtras: Double?,
    @SerializedName("PreviousOrderItemOptionVms")
    val previousOrderItemOptionVms: List<PreviousOptionElementDto>?,
    @SerializedName("IsAvailable")
    val isAvailable: Boolean,
    @SerializedName("ConcessionStore")
    val concessionStore: ConcessionStoreDto?
)
