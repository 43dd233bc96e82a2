package ie.welvitec.welvitec_android.misc

import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CanReorderUseCase

/**
 * A past order as the order details screen with the order status off receives it, with the check
 * whether its items can be put in the basket again.
 */
class PreviousOrderItemsWrapper(private val previousOrder: PreviousOrderDto) {

    /**
     * The order as received. canReOrder maps it afresh on every call rather than keeping a result.
     */
    fun getPreviousOrder(): PreviousOrderDto = previousOrder

    /**
     * The same check as for an order with the order status on (CanReorderUseCase).
     */
    fun canReOrder(menuSections: List<MenuSection>): Boolean =
        CanReorderUseCase()(PreviousOrderMapper().map(previousOrder), menuSections)
}
