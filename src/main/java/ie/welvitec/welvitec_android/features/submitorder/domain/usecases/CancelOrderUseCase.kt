package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import io.reactivex.Single

class CancelOrderUseCase(private val orderRestService: OrderRestServiceRx) {

    /**
     * Asks the server to cancel a placed order; the reply says whether it was cancelled.
     */
    operator fun invoke(orderId: Int): Single<ResponseServerModel<Void?>> =
        orderRestService.cancelOrder(orderId, EMPTY_BODY)

    companion object {
        private const val EMPTY_BODY = ""
    }
}
