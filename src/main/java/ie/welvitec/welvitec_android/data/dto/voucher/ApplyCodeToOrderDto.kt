package ie.welvitec.welvitec_android.data.dto.voucher

import com.google.gson.annotations.SerializedName

/**
 * A voucher line the server added to an order; price is negative, the amount taken off.
 */
data class ApplyCodeToOrderDto(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Price")
    val price: Double
)
