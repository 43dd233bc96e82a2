package ie.welvitec.welvitec_android.features.previous_orders.domain.model

/**
 * One fee line of an order (delivery, processing, tax or tip): its title and formatted amount.
 */
data class FeeItem(
    val title: String,
    val amount: String
)
