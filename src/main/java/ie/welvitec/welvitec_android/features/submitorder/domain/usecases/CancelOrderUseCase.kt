package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.repository.OrderRepository
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import io.reactivex.Single

/**
 * No scheduler is set here. The subscriber chooses the threads and handles errors.
 */
class CancelOrderUseCase(private val orderRepository: OrderRepository) {

    /**
     * Asks the server to cancel a placed order; the reply says whether it was cancelled.
     */
    operator fun invoke(orderId: Int): Single<ResponseServerModel<Void?>> =
        orderRepository.cancelOrder(orderId)
}
