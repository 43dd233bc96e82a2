/*
 * Turns a stored past order into the OrderDetails model used for order-history details. invoke
 * gathers each part in turn: item groups and fee rows from sortOrderData, and an order-number row.
 * It adds delivery and expected-time rows from the two mapping use cases, the formatted total, an
 * optional voucher and whether a receipt exists. Chef note, customer name and restaurant phone are
 * always left null here. Reorder permission and status pass through unchanged from the caller.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrderItem
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderData
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetails
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.util.CurrencyUtil

/**
 * The suppression covers the number of small private mapping helpers kept in this class.
 */
@Suppress("TooManyFunctions")
class GetOrderHistoryDetailsUseCase(
    private val menuZoneItemsMapper: MenuZoneItemsMapper,
    private val createFeeItemsUseCase: CreateFeeItemsUseCase,
    private val mapDeliveryTypeUseCase: MapDeliveryTypeUseCase,
    private val mapExpectedCompletedTimeUseCase: MapExpectedCompletedTimeUseCase
) {

    operator fun invoke(
        previousOrder: PreviousOrder,
        shouldDisplayTax: Boolean,
        canReorder: Boolean,
        orderStatus: OrderStatus?
    ): OrderDetails {
        val orderData = sortOrderData(
            previousOrder = previousOrder,
            shouldDisplayTax = shouldDisplayTax,
            isoCurrencyCode = previousOrder.isoCurrency
        )
        val orderInfoId = mapOrderId(previousOrder.orderId)
        val deliveryInfo = mapDeliveryTypeUseCase(
            deliveryType = previousOrder.deliveryType,
            address = previousOrder.deliveryLocationAddressString
        )
        // No separate completed-time value is given; the order's timeOrder is passed as the long
        // value, together with the delivery type.
        val expectedCompletedTimeInfo = mapExpectedCompletedTimeUseCase(
            expectedCompletedTime = null,
            expectedCompletedTimeLong = previousOrder.timeOrder,
            deliveryType = previousOrder.deliveryType
        )
        val totalPrice = mapTotalPrice(previousOrder)
        val voucher = mapVoucher(
            previousOrderItemVms = previousOrder.previousOrderItemVms,
            isoCurrencyCode = previousOrder.isoCurrency
        )
        // The receipt button is shown whenever a receipt code is present; its content is not
        // checked.
        val isReceiptAvailable = previousOrder.receiptCode != null

        return OrderDetails(
            orderId = orderInfoId,
            receptionWay = deliveryInfo,
            receptionTime = expectedCompletedTimeInfo,
            chefNote = null,
            customerName = null,
            restaurantPhoneNumber = null,
            orderData = orderData,
            canReorder = canReorder,
            orderStatus = orderStatus,
            price = totalPrice,
            voucher = voucher,
            isReceiptButtonVisible = isReceiptAvailable
        )
    }

    /**
     * Public, so item groups and fees can be rebuilt on their own. Items are mapped by
     * menuZoneItemsMapper in the given currency. Fees come from CreateFeeItemsUseCase after the
     * tax has been filtered through takeTotalTax.
     */
    fun sortOrderData(
        previousOrder: PreviousOrder,
        shouldDisplayTax: Boolean,
        isoCurrencyCode: String
    ): OrderData {
        val menuZoneItems = menuZoneItemsMapper.map(
            input = previousOrder.previousOrderItemVms,
            isoCurrencyCode = isoCurrencyCode
        )
        val tax = takeTotalTax(shouldDisplayTax, previousOrder.totalTax)
        val billingData = createFeeItemsUseCase(
            order = previousOrder,
            tax = tax
        )

        return OrderData(
            items = menuZoneItems,
            feesItems = billingData
        )
    }

    /**
     * Builds the total row: the order's totalAmount formatted with its currency code, with the
     * payment account description as subtitle, which may be null.
     */
    private fun mapTotalPrice(
        previousOrder: PreviousOrder,
    ): NotProductItem {
        val paymentDescription = previousOrder.paymentAccountDescription
        val price = CurrencyUtil.Formatter.getPriceFormatted(
            previousOrder.totalAmount,
            previousOrder.isoCurrency
        )

        return NotProductItem(
            title = R.string.order_total_no_argument,
            subtitle = paymentDescription,
            formattedPrice = price
        )
    }

    // The voucher is the first item of the order that isn't a product
    private fun mapVoucher(
        previousOrderItemVms: List<PreviousOrderItem>,
        isoCurrencyCode: String,
    ): NotProductItem? {
        // Yields null when the list is empty or every item is a product. Later non-product items
        // are ignored, and the price is formatted in the order currency.
        return previousOrderItemVms.firstOrNull { !it.isProductItem }?.let {
            NotProductItem(
                title = R.string.Voucher_applied,
                subtitle = it.name,
                formattedPrice = CurrencyUtil.Formatter.getPriceFormatted(
                    it.price,
                    isoCurrencyCode
                )
            )
        }
    }

    /**
     * Prefixes the raw id with a hash, so order 42 is shown as "#42".
     */
    private fun mapOrderId(
        orderId: Int,
    ): OrderInfoItemData {
        return OrderInfoItemData(
            title = R.string.order_number,
            description = "#$orderId",
            icon = R.drawable.ic_order_id
        )
    }

    /**
     * Hiding tax returns null, which drops the tax fee row. When tax is shown, a null totalTax
     * also drops the row, while 0.0 keeps it.
     */
    private fun takeTotalTax(shouldDisplayTax: Boolean, totalTax: Double?): Double? {
        return if (!shouldDisplayTax) {
            null
        } else {
            totalTax
        }
    }
}
