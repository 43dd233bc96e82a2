package ie.welvitec.welvitec_android.data.dto.basket

import com.google.gson.annotations.SerializedName

import ie.welvitec.welvitec_android.model.net.OrderItemDmServerModel

/**
 * Request body that creates an order from the basket; the server prices it from its menu.
 * deliveryType is 0 for delivery (deliveryLocationId set) and 1 for collection (null).
 */
data class CreateOrderDTO(
    @SerializedName("VirtualRestaurantId")
    val virtualRestaurantId: Long,
    @SerializedName("PhysicalRestaurantId")
    val physicalRestaurantId: Long,
    @SerializedName("DeliveryType")
    val deliveryType: Int,
    @SerializedName("DeliveryLocationId")
    val deliveryLocationId: Int? = null,
    @SerializedName("TipAmount")
    val tipAmount: Double = 0.0,
    @SerializedName("OrderItems")
    val orderItems: List<OrderItemDmServerModel>
)
