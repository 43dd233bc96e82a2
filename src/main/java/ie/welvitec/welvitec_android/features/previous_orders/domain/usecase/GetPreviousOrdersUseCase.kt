/*
 * Loads a slice of order history, drops orders flagged as hidden from order lists, and maps the
 * rest to HistoryOrder, keeping the response's order.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.HistoryOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder

class GetPreviousOrdersUseCase(
    private val orderApi: OrderRestServiceRx,
    private val mapper: HistoryOrderMapper
) {

    /**
     * Both arguments go to getOrdersHistory unchanged; hidden orders are filtered out after the
     * fetch, so the result can be shorter than the response.
     */
    suspend operator fun invoke(stepCountLoaders: Int, numberToSkip: Int): List<HistoryOrder> {
        val response = orderApi.getOrdersHistory(stepCountLoaders, numberToSkip)
        return response.data
            .filter { !it.isHiddenFromOrderLists }
            .map { mapper.map(it) }
    }

}
