/*
 * Fetches an order's status from the repository and turns the response's data into the domain
 * OrderStatus through the mapper.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.repository.OrderRepository
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderStatusMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus

class GetOrderStatusUseCase(
    private val orderRepository: OrderRepository,
    private val orderStatusMapper: OrderStatusMapper
) {

    suspend operator fun invoke(orderId: Int): OrderStatus {
        // Errors thrown by the repository are not caught here and reach the caller.
        val response = orderRepository.getOrderStatus(orderId)
        return orderStatusMapper.map(response.data)
    }
}
