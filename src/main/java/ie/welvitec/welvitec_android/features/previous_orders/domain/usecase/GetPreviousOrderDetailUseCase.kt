/*
 * Fetches one past order by id through a suspending API call and maps the response's data into a
 * PreviousOrder.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder

class GetPreviousOrderDetailUseCase(
    private val orderApi: OrderRestServiceRx,
    private val previousOrderMapper: PreviousOrderMapper
) {

    suspend operator fun invoke(orderId: Int): PreviousOrder {
        val response = orderApi.getPreviousOrderCoroutines(orderId)
        // Only the data field is mapped; the rest of the response wrapper is dropped.
        return previousOrderMapper.map(response.data)
    }

}
