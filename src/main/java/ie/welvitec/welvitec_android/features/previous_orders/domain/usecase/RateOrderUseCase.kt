package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

/**
 * The rating uses the 0 to 2 scale that OrderRated reports from the smileys.
 */
class RateOrderUseCase(private val orderRestService: OrderRestServiceRx) {

    /**
     * Stores the user's rating of a past order: 0 sad, 1 neutral, 2 happy.
     */
    suspend operator fun invoke(orderId: Int, rating: Int): ResponseServerModel<Void?> =
        orderRestService.rateOrderCoroutines(orderId, rating, EMPTY_BODY)

    companion object {
        private const val EMPTY_BODY = ""
    }
}
