/*
 * Pairs a previous-order DTO with its optional total tax, a reorder flag and a nullable order
 * status.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.model

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus

data class OrderDetailsStatusOff(

    val previousOrder: PreviousOrderDto,
    val totalTax: Double?,
    val canReorder: Boolean,
    val orderStatus: OrderStatus?
)
