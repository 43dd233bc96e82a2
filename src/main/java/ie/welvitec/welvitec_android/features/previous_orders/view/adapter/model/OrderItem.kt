package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model

/**
 * One purchased item row of the order details with the order status off: its name and formatted
 * price. closingLineVisible says whether a divider follows the row.
 */
data class OrderItem(
    val itemName: String,
    val itemPrice: String,
    var closingLineVisible: Boolean = true
)
