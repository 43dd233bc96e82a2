/*
 * Converts a previous-order DTO into a PreviousOrder, passing most fields through and turning
 * integer codes into delivery and payment types. Each item DTO becomes a PreviousOrderItem whose
 * option list and extra-ingredient text both come from the same option DTOs, with an optional
 * store and a product flag taken from its menu item id.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.data.dto.previousorder.ConcessionStoreDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOptionElementDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderItemDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOptionElement
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrderItem
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.model.net.isDeliveryType

class PreviousOrderMapper {
    /**
     * Arguments are positional, so their order must follow PreviousOrder's constructor; two
     * neighbours of the same type could be swapped without a compile error.
     */
    fun map(input: PreviousOrderDto): PreviousOrder = PreviousOrder(
        mapPreviousOrderItemVms(input.previousOrderItemVms),
        input.orderId,
        input.isoCurrency,
        mapDelivery(input.deliveryType),
        input.restaurantName,
        input.tipAmount,
        input.deliveryAmount,
        input.totalAmount,
        input.tsUpdate,
        input.userRating,
        input.paymentAccountDescription,
        input.deliveryLocationAddressString,
        input.coordinates,
        input.deliveryLocationId,
        input.virtualRestaurantId,
        input.physicalRestaurantId,
        input.isHiddenFromRecentOrdersList,
        input.timeOrder,
        input.orderState,
        input.onlineOrderingFee,
        input.totalTax,
        getPaymentType(input.paymentAccountType),
        input.receiptCode
    )

    /**
     * Only codes 1 and 4 are singled out; every other value, 0 included, maps to Card.
     */
    private fun getPaymentType(paymentAccountType: Int): PaymentType = when (paymentAccountType) {
        1 -> PaymentType.Cash
        4 -> PaymentType.GooglePay
        else -> PaymentType.Card
    }

    fun mapPreviousOrderItemVms(
        listPreviousOrderItemVms: List<PreviousOrderItemDto>
    ): List<PreviousOrderItem> = listPreviousOrderItemVms.map {
        PreviousOrderItem(
            it.name,
            it.price,
            it.menuItemId,
            it.priceIncludingExtras,
            mapPreviousOrderItemOptionVms(it.previousOrderItemOptionVms),
            it.isAvailable,
            mapConcessionStore(it.concessionStore),
            isProductItem(it.menuItemId),
            getExtraIngredients(it.previousOrderItemOptionVms)
        )
    }

    /**
     * Any code for which isDeliveryType is false becomes Collect.
     */
    private fun mapDelivery(deliveryType: Int): DeliveryType =
        if (deliveryType.isDeliveryType()) DeliveryType.Delivery else DeliveryType.Collect

    /**
     * Joins option names with ", ": options Cheese and Bacon give "Cheese, Bacon". A null list and
     * an empty list both give null, and the empty string set for a non-empty list is always
     * replaced at index 0.
     */
    private fun getExtraIngredients(previousOrderItemOptionVms: List<PreviousOptionElementDto>?): String? {
        var extraIngredients: String? = null
        previousOrderItemOptionVms?.let {
            if (it.isNotEmpty())
                extraIngredients = ""
            it.forEachIndexed { index, item ->
                extraIngredients = if (index == 0) {
                    item.name
                } else {
                    "$extraIngredients, ${item.name}"
                }
            }
        }
        return extraIngredients
    }

    private fun mapPreviousOrderItemOptionVms(
        listPreviousOptionElementDto: List<PreviousOptionElementDto>?
    ): List<PreviousOptionElement> {
        // A null option list becomes an empty list here, while getExtraIngredients returns null
        // for it.
        return listPreviousOptionElementDto?.map {
            PreviousOptionElement(
                it.menuItemOptionId,
                it.name,
                it.price
            )
        } ?: emptyList()
    }

    private fun mapConcessionStore(concessionStoreDto: ConcessionStoreDto?): ConcessionStore? {
        // A null store DTO gives null, which MenuZoneItemsMapper puts in the store-less group;
        // opening hours are left null.
        return concessionStoreDto?.let {
            ConcessionStore(
                id = it.id,
                name = it.name,
                description = it.storeDescription,
                openingHoursText = null,
                imageUrl = it.imageUrl
            )
        }
    }

    /**
     * A menu item id of 0 marks the item as not a product.
     */
    private fun isProductItem(menuItemId: Long) = menuItemId != 0L

    enum class PaymentType {
        Cash,
        Card,
        GooglePay
    }
}
