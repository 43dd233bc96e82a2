/*
 * Turns one order-history DTO into a HistoryOrder for display. map resolves the delivery type once
 * and hands that same value to mapIcon and mapAddress, so the icon and the address label always
 * follow one type. Item text and progress status come from the injected mappers, and the total is
 * formatted for the order's ISO currency code. The Context is read only for the address prefix
 * strings.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import android.content.Context
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.previousorder.HistoryOrderDto
import ie.welvitec.welvitec_android.data.mappers.deliverytype.DeliveryTypeMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.util.CurrencyUtil

class HistoryOrderMapper(
    private val context: Context,
    private val deliveryTypeMapper: DeliveryTypeMapper,
    private val itemsPurchasedMapper: ItemsPurchasedMapper,
    private val progressBarMapper: ProgressBarMapper,
) {
    fun map(input: HistoryOrderDto): HistoryOrder {
        // Mapped once and reused for the address, the icon and the stored type.
        val deliveryType = deliveryTypeMapper.map(input.deliveryType)
        return HistoryOrder(
            orderId = input.orderId,
            itemsPurchased = itemsPurchasedMapper.map(input.orderHistoryItems),
            address = mapAddress(
                deliveryType,
                input.pickUpLocationAddress,
                input.deliveryLocationAddressString
            ),
            deliveryIcon = mapIcon(deliveryType),
            deliveryType = deliveryType,
            totalAmount = formattedPrice(
                input.isoCurrency,
                input.price
            ),
            paymentType = input.paymentDescription,
            timeOfPurchased = input.dateOrderPlaced,
            progressStatus = progressBarMapper.map(input.orderStatus),
            restaurantName = input.restaurantName,
        )
    }

    /**
     * With no else branch this when must cover every DeliveryType to compile, so a new type needs
     * a branch here and in mapAddress.
     */
    fun mapIcon(deliveryType: DeliveryType): Int =
        when (deliveryType) {
            DeliveryType.Delivery -> {
                R.drawable.ic_ico_delivery
            }
            DeliveryType.Collect -> {
                R.drawable.ic_order_collection
            }
        }

    /**
     * Only the address that matches the type is used; the other argument is ignored.
     */
    fun mapAddress(
        deliveryType: DeliveryType,
        collectionAddress: String?,
        deliveryAddress: String?
    ) = when (deliveryType) {
        DeliveryType.Delivery -> {
            "${context.getString(R.string.delivery_to)} $deliveryAddress"
        }
        DeliveryType.Collect -> {
            "${context.getString(R.string.collection_at)} $collectionAddress"
        }
    }

    fun formattedPrice(isoCurrencyCode: String, price: Double) =
        CurrencyUtil.Formatter.priceForCode(isoCurrencyCode).format(price)
}
