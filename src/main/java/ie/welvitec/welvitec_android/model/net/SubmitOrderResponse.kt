/*
 * Gson reads the reply to a submitted order: its id, a delivery estimate in minutes, a cancel
 * window in seconds, flags for whether to show the tip and rate-app controls, and restaurant
 * details. RedirectUri, PickupCode and RestaurantAddress may be absent and then read as null.
 */
package ie.welvitec.welvitec_android.model.net

import com.google.gson.annotations.SerializedName

data class SubmitOrderResponse(
    @SerializedName("OrderId") var orderId: Int,
    @SerializedName("DeliveryTimeEstimateMinutes") var deliveryTimeEstimateMinutes: Int,
    @SerializedName("DisplayTipControl") var displayTipControl: Boolean,
    @SerializedName("DisplayRateAppControl") var displayRateAppControl: Boolean,
    @SerializedName("CancelOrderPeriodSeconds") var cancelOrderPeriodSeconds: Int,
    @SerializedName("RestaurantName") var restaurantName: String,
    @SerializedName("DeliveryType") var deliveryType: Int,
    @SerializedName("RedirectUri") var redirectUri: String? = null,
    @SerializedName("OrderPlacedMessage") var orderPlacedMessage: String,
    @SerializedName("PickupCode") var pickupCode: String? = null,
    @SerializedName("RestaurantAddress") var restaurantAddress: String? = null
)
