package ie.welvitec.welvitec_android.features.submitorder.view

import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

// The rows of DeprecatedSubmitOrderAdapter, one class per kind of row.

class DeprecatedDeliveryItem(val deliveryItem: OrderInfoItemData) : DeprecatedBaseSubmitOrderItem()

/**
 * The "Your order" heading; its divider is hidden when menu zone headers follow it.
 */
class DeprecatedYourOrderItem(var isDividerLineVisible: Boolean = true) :
    DeprecatedBaseSubmitOrderItem()

/**
 * A menu zone's header row; both name and imageUrl can be null, so the row has to cope with either
 * one missing.
 */
class DeprecatedMenuZoneItemSubmitAdapter(val name: String?, val imageUrl: String?) :
    DeprecatedBaseSubmitOrderItem()

class DeprecatedBasketItem(val orderItem: PurchasedItem) : DeprecatedBaseSubmitOrderItem()

/**
 * FeeItem, VoucherItem and PriceItem all wrap a NotProductItem. Only the class tells the adapter
 * which row this is.
 */
class DeprecatedFeeItem(val fee: NotProductItem) : DeprecatedBaseSubmitOrderItem()

class DeprecatedVoucherItem(val voucherItem: NotProductItem) : DeprecatedBaseSubmitOrderItem()

class DeprecatedPriceItem(val priceItem: NotProductItem) : DeprecatedBaseSubmitOrderItem()

/**
 * The closing "thank you" row; it carries nothing, so one instance serves every list.
 */
object DeprecatedThankYouItem : DeprecatedBaseSubmitOrderItem()
