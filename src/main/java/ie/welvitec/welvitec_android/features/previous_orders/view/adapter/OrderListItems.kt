package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

// The rows of OrderListAdapter, one class per view type.

class OrderInfoItem(val orderInfoItemData: OrderInfoItemData) : BaseOrderListItems()

/**
 * The "Your order" heading; its divider is hidden when menu zone headers follow it.
 */
class YourOrderItem(var isDividerLineVisible: Boolean = true) : BaseOrderListItems()

/**
 * OrderListAdapterPepesOnStatusOff also builds this row to feed the shared zone header holder.
 */
class MenuZoneItemOrderListAdapter(val name: String?, val imageUrl: String?) : BaseOrderListItems()

class BasketItem(val orderItem: PurchasedItem) : BaseOrderListItems()

/**
 * Shares its name with the domain FeeItem. Files in this package that import that one get the
 * domain class instead of this row.
 */
class FeeItem(val title: String, val price: String) : BaseOrderListItems()

class VoucherItem(val voucherItem: NotProductItem) : BaseOrderListItems()

class PriceItem(val priceItem: NotProductItem) : BaseOrderListItems()

class ContactRestaurantItem(val phoneNumber: String) : BaseOrderListItems()

class OrderStatusItem(val orderStatus: OrderStatus) : BaseOrderListItems()

class EmptyView : BaseOrderListItems()
