/*
 * Carries one past order as Gson reads it from JSON, each property filled from the key in its
 * SerializedName annotation, with the fulfilment status as an OrderStatusDto and the items as
 * OrderHistoryItemDto entries.
 */
package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.data.dto.submit.OrderStatusDto

/**
 * Only the status and the two address strings are nullable; the key TotalAmount fills price, and
 * the order time stays an unparsed String.
 */
data class HistoryOrderDto(
    @SerializedName("OrderId")
    var orderId: Int,
    @SerializedName("FulfillmentStatus")
    var  orderStatus: OrderStatusDto?,
    @SerializedName("DeliveryType")
    var deliveryType: Int,
    @SerializedName("PickupLocationAddressString")
    var pickUpLocationAddress: String?,
    @SerializedName("DeliveryLocationAddressString")
    var deliveryLocationAddressString: String?,
    @SerializedName("OrderHistoryItems")
    var orderHistoryItems: List<OrderHistoryItemDto>,
    @SerializedName("TotalAmount")
    var price: Double,
    @SerializedName("IsoCurrency")
    val isoCurrency: String,
    @SerializedName("PaymentAccountDescription")
    val paymentDescription: String,
    @SerializedName("IsHiddenFromRecentOrdersList")
    val isHiddenFromOrderLists: Boolean,
    @SerializedName("TsOrderPlaced")
    val dateOrderPlaced: String,
    @SerializedName("RestaurantName")
    val restaurantName: String
)
