package ie.welvitec.welvitec_android.features.submitorder.view

import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

// The rows of SubmitOrderAdapter, one class per view type.

class OrderInfoItem(val orderInfoItemData: OrderInfoItemData) : BaseSubmitOrderItem()

/**
 * The "Your order" heading; its divider is hidden when menu zone headers follow it.
 */
class YourOrderItem(var isDividerLineVisible: Boolean = true) : BaseSubmitOrderItem()

class MenuZoneItemSubmitAdapter(val name: String?, val imageUrl: String?) : BaseSubmitOrderItem()

class BasketItem(val orderItem: PurchasedItem) : BaseSubmitOrderItem()

/**
 * FeeItem, VoucherItem and PriceItem share NotProductItem, so the class alone picks the view type.
 */
class FeeItem(val fee: NotProductItem) : BaseSubmitOrderItem()

class VoucherItem(val voucherItem: NotProductItem) : BaseSubmitOrderItem()

class PriceItem(val priceItem: NotProductItem) : BaseSubmitOrderItem()

/**
 * Contact, status and loyalty rows have no counterpart in the deprecated list. The phone number
 * here is non-null, unlike a menu zone's name and image.
 */
class ContactRestaurantItem(val phoneNumber: String) : BaseSubmitOrderItem()

class OrderStatusItem(val orderStatus: OrderStatus) : BaseSubmitOrderItem()

class LoyaltyItem(val loyalty: Loyalty) : BaseSubmitOrderItem()
