package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.data.dto.basket.CreateOrderDTO
import ie.welvitec.welvitec_android.data.repository.OrderRepository
import ie.welvitec.welvitec_android.model.WelviTecServerException
import ie.welvitec.welvitec_android.model.net.OrderResponseDto
import ie.welvitec.welvitec_android.util.extensions.isSuccessfulResponse
import io.reactivex.Single

/**
 * Creates the order (CreateOrderMapper builds it from the basket); the answer is the new order's
 * id with any voucher lines. A refused order fails with the server's message.
 */
class CreateOrderUseCase(private val orderRepository: OrderRepository) {

    /**
     * Succeeds only when the response is successful and has data. Otherwise it fails with the
     * server's code and both messages.
     */
    operator fun invoke(createOrderDTO: CreateOrderDTO): Single<OrderResponseDto> =
        orderRepository.createOrder(createOrderDTO).flatMap { response ->
            if (response.isSuccessfulResponse() && response.hasData) {
                Single.just(response.data)
            } else {
                Single.error(WelviTecServerException(response.code, response.userMessage, response.developerMessage))
            }
        }
}
