package ie.welvitec.welvitec_android.features.submitorder.domain.mapper

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrderItem
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.domain.model.Order
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderItem
import ie.welvitec.welvitec_android.model.net.SubmitOrderResponse

import java.text.DateFormat

/**
 * Builds the placed Order from the submit response and the order as the server then returns it:
 * the submit response gives the message, the cancel period, the redirect and the restaurant
 * address; the order gives its lines, fees and total.
 */
class OrderMapper(private val previousOrderMapper: PreviousOrderMapper) {

    fun map(input: Pair<SubmitOrderResponse, PreviousOrderDto>): Order {
        val (response, orderDto) = input
        // Lines, fees, the total and the receipt come from this mapped order, not from the submit
        // response.
        val previousOrder = previousOrderMapper.map(orderDto)
        // The address shown is the delivery address, or the restaurant's for a collection.
        val address = when (previousOrder.deliveryType) {
            is DeliveryType.Delivery -> previousOrder.deliveryLocationAddressString
            is DeliveryType.Collect -> response.restaurantAddress
        }
        // Lines that are no product (a menu item id of 0) carry the voucher.
        val (products, notProducts) = previousOrder.previousOrderItemVms.partition { it.isProductItem }

        // A missing address becomes an empty string, with the delivery type kept beside it. price
        // is the server's totalAmount, and the fees are not added to it again here.
        return Order(
            orderId = response.orderId,
            additionalText = response.orderPlacedMessage,
            isGroupRateVisible = response.displayRateAppControl,
            address = previousOrder.deliveryType to address.orEmpty(),
            purchasedItems = products.map { mapProduct(it) },
            fees = Order.Fees(
                processingFee = previousOrder.onlineOrderingFee,
                deliveryFee = previousOrder.deliveryAmount,
                tip = previousOrder.tipAmount,
                taxes = previousOrder.totalTax
            ),
            voucher = notProducts.firstOrNull()?.let {
                // Only the first non-product line becomes the voucher. title turns a null name
                // into an empty string, while subtitle keeps the name as it is, null included.
                OrderItem(title = it.name.orEmpty(), subtitle = it.name, price = it.price)
            },
            price = OrderItem(
                title = previousOrder.restaurantName,
                subtitle = previousOrder.paymentAccountDescription,
                price = previousOrder.totalAmount
            ),
            cancelOrderPeriodSeconds = response.cancelOrderPeriodSeconds,
            redirectUri = response.redirectUri,
            receiptCode = previousOrder.receiptCode,
            expectedCompletedTime = mapExpectedCompletedTime(
                previousOrder.timeOrder,
                response.deliveryTimeEstimateMinutes
            ),
            chefNotes = orderDto.chefNote,
            customerName = orderDto.customerName,
            restaurantPhoneNumber = orderDto.restaurantPhoneNumber,
            physicalRestaurantId = previousOrder.physicalRestaurantId,
            deliveryLocationId = previousOrder.deliveryLocationId
        )
    }

    /**
     * A product's price includes its options, e.g. 8.00 with a 1.50 extra gives 9.50.
     */
    private fun mapProduct(item: PreviousOrderItem) = OrderItem(
        title = item.name.orEmpty(),
        subtitle = item.extraIngredients,
        price = item.price + item.previousOrderItemOptionVms.orEmpty().sumOf { it.price },
        concessionStore = item.concessionStore
    )

    /**
     * The time the order was placed plus the estimate, as a time of day in the device's locale.
     */
    private fun mapExpectedCompletedTime(timeOrder: Long, estimateMinutes: Int): String =
        DateFormat.getTimeInstance(DateFormat.SHORT)
            .format(timeOrder + estimateMinutes * MILLIS_IN_MINUTE)

    companion object {
        // This is a Long, so estimateMinutes * MILLIS_IN_MINUTE is computed as a Long. For
        // example, 45 minutes gives 2,700,000 ms.
        private const val MILLIS_IN_MINUTE = 60_000L
    }
}
