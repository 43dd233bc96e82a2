package ie.welvitec.welvitec_android.features.basket.domain.mapper

import ie.welvitec.welvitec_android.data.dto.basket.CreateOrderDTO
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.net.OrderItemDmServerModel
import ie.welvitec.welvitec_android.model.net.isDeliveryType

/**
 * The basket as the order the server creates: its restaurant, one order item per dish with the ids
 * of the chosen option elements; the server prices it from its menu. deliveryType is 0 for
 * delivery (to deliveryLocationId) and 1 for collection.
 */
class CreateOrderMapper(private val basket: Basket) {

    /**
     * Throws IllegalStateException when the basket has no restaurant. A dish without an id is left
     * out of the order.
     */
    fun map(deliveryType: Int, deliveryLocationId: Int?, tipAmount: Double): CreateOrderDTO {
        val restaurant = checkNotNull(basket.restaurantKt) { "The basket is empty" }
        // The location is sent only for a delivery type; collection sends null.
        return CreateOrderDTO(
            virtualRestaurantId = restaurant.virtualRestaurantId,
            physicalRestaurantId = restaurant.physicalRestaurantId,
            deliveryType = deliveryType,
            deliveryLocationId = if (deliveryType.isDeliveryType()) deliveryLocationId else null,
            tipAmount = tipAmount,
            orderItems = basket.products.filter { it.sectionItem.id != null }.map {
                OrderItemDmServerModel(
                    menuItemId = it.sectionItem.id!!.toInt(),
                    menuItemOptionSetItemIds = it.selectedOptionElementIds.toMutableList()
                )
            }
        )
    }
}
