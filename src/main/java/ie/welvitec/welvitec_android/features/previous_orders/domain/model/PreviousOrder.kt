/*
 * Holds one past order as a single record: its items, currency, delivery type and location,
 * restaurant ids, tip, delivery, fee, tax and total amounts, and payment and receipt details,
 * stored as given without checks.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.model

import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType

/**
 * Most properties are var, so instances can change after creation; equals, hashCode and copy use
 * every constructor property, optional ones default to null and orderState defaults to 0.
 */
data class PreviousOrder(
    var previousOrderItemVms: List<PreviousOrderItem>,
    var orderId: Int,
    val isoCurrency: String,
    var deliveryType: DeliveryType,
    var restaurantName: String,
    var tipAmount: Double,
    var deliveryAmount: Double,
    var totalAmount: Double,
    var tsUpdate: String? = null,
    var userRating: Int? = null,
    var paymentAccountDescription: String? = null,
    var deliveryLocationAddressString: String? = null,
    var coordinates: CoordinatesDto? = null,
    var deliveryLocationId: Int? = null,
    var virtualRestaurantId: Int,
    var physicalRestaurantId: Int,
    var isHiddenFromRecentOrdersList: Boolean,
    val timeOrder: Long,
    val orderState: Int = 0,
    val onlineOrderingFee: Double,
    val totalTax: Double,
    var paymentType: PreviousOrderMapper.PaymentType,
    var receiptCode: String?,
)
