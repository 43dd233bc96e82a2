/*
 * Groups what an order's detail screen shows: labelled info rows, the restaurant phone, the order
 * contents, the status, and the price and voucher rows. It also carries flags for the reorder and
 * receipt actions, and nullable fields mark rows that may be absent.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.model

import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderData
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData

data class OrderDetails(
    val orderId: OrderInfoItemData,
    val receptionWay: OrderInfoItemData,
    val receptionTime: OrderInfoItemData?,
    val chefNote: OrderInfoItemData?,
    val customerName: OrderInfoItemData?,
    val restaurantPhoneNumber: String?,
    val orderData: OrderData,
    val canReorder: Boolean,
    val orderStatus: OrderStatus?,
    val price: NotProductItem,
    val voucher: NotProductItem?,
    val isReceiptButtonVisible: Boolean
)
