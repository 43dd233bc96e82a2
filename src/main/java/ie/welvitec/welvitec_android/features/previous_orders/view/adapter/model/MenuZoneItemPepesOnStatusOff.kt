package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model

import ie.welvitec.welvitec_android.dao.model.ConcessionStore

/**
 * The items of one menu zone in the order details with the order status off; store is null for the
 * items of an order without stores.
 */
data class MenuZoneItemPepesOnStatusOff(
    val store: ConcessionStore?,
    val purchasedItems: List<OrderItem>
)
