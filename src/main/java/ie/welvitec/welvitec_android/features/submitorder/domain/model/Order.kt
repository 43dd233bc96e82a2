/*
 * Holds a submitted order: its delivery address keyed by delivery type, the purchased items, an
 * optional voucher, a price line and a fee breakdown, plus optional receipt and restaurant
 * details.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.model

data class Order(
    val orderId: Int,
    val additionalText: String,
    val isGroupRateVisible: Boolean,
    val address: Pair<DeliveryType, String>,
    val purchasedItems: List<OrderItem>,
    val fees: Fees,
    val voucher: OrderItem?,
    val price: OrderItem,
    val cancelOrderPeriodSeconds: Int,
    val redirectUri: String? = null,
    val receiptCode: String? = null,
    val expectedCompletedTime: String? = null,
    val chefNotes: String? = null,
    val customerName: String? = null,
    val restaurantPhoneNumber: String? = null,
    val physicalRestaurantId: Int,
    val deliveryLocationId: Int?,
    ) {
    /**
     * True only when redirectUri is non-null and holds at least one character, so null and empty
     * both give false.
     */
    fun hasRedirectUri() = redirectUri?.isNotEmpty() == true

    data class Fees(
        val processingFee: Double = 0.0,
        val deliveryFee: Double = 0.0,
        val tip: Double = 0.0,
        val taxes: Double = 0.0
    )
}
