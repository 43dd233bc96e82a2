package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.previous_orders.domain.model.FeeItem
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.OrderItem

// The rows of OrderListAdapterPepesOnStatusOff, one class per view type.

/**
 * The "Your order" heading; its divider is hidden when menu zone headers follow it.
 */
class YourOrderItemPepesOnStatusOff(var isDividerLineVisible: Boolean = true) :
    BaseOrderListItemsPepesOnStatusOff()

/**
 * Built from a concession store's name and image. Zones without a store get no header.
 */
class MenuZoneHeaderItemPepesOnStatusOff(val name: String?, val imageUrl: String?) :
    BaseOrderListItemsPepesOnStatusOff()

/**
 * Shown through OrderListAdapter's basket item holder, wrapped as a PurchasedItem with no options.
 */
class OrderItemPepesOnStatusOff(val orderItem: OrderItem) : BaseOrderListItemsPepesOnStatusOff()

/**
 * Holds the domain FeeItem through the import, not this package's FeeItem row.
 */
class FeeItemPepesOnStatusOff(val fee: FeeItem) : BaseOrderListItemsPepesOnStatusOff()

/**
 * The total, the payment and the user's rating of the order (-1 when not rated yet).
 */
class FooterItemPepesOnStatusOff(
    val isoCurrencyCode: String,
    val totalAmount: Double,
    val paymentDescription: String,
    val paymentType: Int,
    val userRating: Int
) : BaseOrderListItemsPepesOnStatusOff()
