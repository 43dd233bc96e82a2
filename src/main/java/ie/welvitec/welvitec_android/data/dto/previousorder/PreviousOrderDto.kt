package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName

import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto

/**
 * An order as the server keeps it. The first ten properties are destructured by position
 * (DeprecatedHistoryAdapter), so their order must not change. deliveryType is 0 for delivery and
 * 1 for collection; timeOrder is in epoch milliseconds; paymentAccountType is 1 for cash and 4 for
 * Google Pay. userRating is var so that a rating given on the device shows before a reload.
 */
data class PreviousOrderDto(
    @SerializedName("PreviousOrderItemVms")
    val previousOrderItemVms: List<PreviousOrderItemDto>,
    @SerializedName("OrderId")
    val orderId: Int,
    @SerializedName("IsoCurrency")
    val isoCurrency: String,
    @SerializedName("DeliveryType")
    val deliveryType: Int,
    @SerializedName("RestaurantName")
    val restaurantName: String,
    @SerializedName("TipAmount")
    val tipAmount: Double,
    @SerializedName("DeliveryAmount")
    val deliveryAmount: Double,
    @SerializedName("TotalAmount")
    val totalAmount: Double,
    @SerializedName("TsUpdate")
    val tsUpdate: String?,
    @SerializedName("UserRating")
    var userRating: Int?,
    @SerializedName("PaymentAccountDescription")
    val paymentAccountDescription: String?,
    @SerializedName("DeliveryLocationAddressString")
    val deliveryLocationAddressString: String?,
    @SerializedName("Coordinates")
    val coordinates: CoordinatesDto?,
    @SerializedName("DeliveryLocationId")
    val deliveryLocationId: Int?,
    @SerializedName("VirtualRestaurantId")
    val virtualRestaurantId: Int,
    @SerializedName("PhysicalRestaurantId")
    val physicalRestaurantId: Int,
    @SerializedName("IsHiddenFromRecentOrdersList")
    val isHiddenFromRecentOrdersList: Boolean,
    @SerializedName("TimeOrder")
    val timeOrder: Long,
    @SerializedName("OrderState")
    val orderState: Int,
    @SerializedName("OnlineOrderingFee")
    val onlineOrderingFee: Double,
    @SerializedName("TotalTax")
    val totalTax: Double,
    @SerializedName("PaymentAccountType")
    val paymentAccountType: Int,
    @SerializedName("ReceiptCode")
    val receiptCode: String?,
    @SerializedName("ChefNote")
    val chefNote: String? = null,
    @SerializedName("CustomerName")
    val customerName: String? = null,
    @SerializedName("RestaurantPhoneNumber")
    val restaurantPhoneNumber: String? = null
)
