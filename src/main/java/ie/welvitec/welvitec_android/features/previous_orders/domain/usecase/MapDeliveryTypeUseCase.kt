/*
 * Turns a delivery type and an optional address into the info row shown for an order. It chooses
 * the collection or delivery title and icon, and uses the address as the description.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData

class MapDeliveryTypeUseCase {
    operator fun invoke(
        deliveryType: DeliveryType,
        address: String?
    ): OrderInfoItemData {

        // A null address gives an empty description in both branches, so a row is still built.
        return when (deliveryType) {
            is DeliveryType.Collect -> {
                OrderInfoItemData(
                    title = R.string.collection_at,
                    description = address.orEmpty(),
                    icon = R.drawable.ic_collect
                )
            }
            is DeliveryType.Delivery -> {
                OrderInfoItemData(
                    title = R.string.delivery_to,
                    description = address.orEmpty(),
                    icon = R.drawable.ic_delivery
                )
            }
        }
    }
}
