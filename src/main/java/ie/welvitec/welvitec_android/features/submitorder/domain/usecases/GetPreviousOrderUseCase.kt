/*
 * Loads one previous order by id through the coroutine call of the Rx REST service and maps its
 * data into a PreviousOrder.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder

class GetPreviousOrderUseCase(
    private val orderRestService: OrderRestServiceRx,
    private val previousOrderMapper: PreviousOrderMapper
) {

    /**
     * It is not declared operator, so callers write invoke explicitly; GetReceiptCodeUseCase calls
     * it on every polling round.
     */
    suspend fun invoke(orderId: Int): PreviousOrder {
        val response = orderRestService.getPreviousOrderCoroutines(orderId)
        return previousOrderMapper.map(response.data)
    }

}
