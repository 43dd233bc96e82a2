/*
 * Gson reads an order's id and any voucher basket items returned for it. The voucher list is
 * nullable and may be null when the server sends none.
 */
package ie.welvitec.welvitec_android.model.net

import com.google.gson.annotations.SerializedName

import ie.welvitec.welvitec_android.data.dto.voucher.ApplyCodeToOrderDto

data class OrderResponseDto(
    @SerializedName("OrderId") var orderId: Int,
    @SerializedName("VoucherBasketItems") var voucherBasketItems: MutableList<ApplyCodeToOrderDto>? = null
)
