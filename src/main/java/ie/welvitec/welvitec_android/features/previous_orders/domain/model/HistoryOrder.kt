/*
 * Carries one past order as a plain data class, whose equality and copy come from its ten fields.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.model

import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType

/**
 * The total amount and purchase time are held as already formatted strings.
 */
data class HistoryOrder(
    val orderId: Int,
    val itemsPurchased: String,
    val address: String,
    val deliveryType: DeliveryType,
    val deliveryIcon: Int,
    val totalAmount: String,
    val paymentType: String,
    val timeOfPurchased: String,
    val progressStatus: ProgressStatus,
    val restaurantName: String
)
