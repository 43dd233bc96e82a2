package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.dto.basket.CreateOrderDTO
import ie.welvitec.welvitec_android.data.dto.submit.OrderStatusDto
import ie.welvitec.welvitec_android.data.dto.voucher.ApplyCodeToOrderDto
import ie.welvitec.welvitec_android.model.net.OrderResponseDto
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import io.reactivex.Single

/**
 * The order calls of the backend the basket and the placed-order screen make.
 */
class OrderRepository(private val orderRestService: OrderRestServiceRx) {

    /** Creates an order from the basket; the server prices it. */
    fun createOrder(createOrderDTO: CreateOrderDTO): Single<ResponseServerModel<OrderResponseDto>> =
        orderRestService.createOrder(createOrderDTO)

    /** Applies a voucher code to a created order; the answer lists the voucher lines added. */
    fun applyVoucherCodeToOrder(
        orderId: Int,
        voucherCode: String,
        paymentAccountId: Int
    ): Single<ResponseServerModel<List<ApplyCodeToOrderDto>>> =
        orderRestService.applyVoucherCodeToOrder(orderId, voucherCode, paymentAccountId, EMPTY_BODY)

    /** Cancels a placed order, which the server allows only within the order's cancel period. */
    fun cancelOrder(orderId: Int): Single<ResponseServerModel<Void?>> =
        orderRestService.cancelOrder(orderId, EMPTY_BODY)

    /** How far a placed order has come. */
    suspend fun getOrderStatus(orderId: Int): ResponseServerModel<OrderStatusDto> =
        orderRestService.getOrderStatus(orderId)

    /**
     * EMPTY_BODY is shared by applyVoucherCodeToOrder and cancelOrder, which both pass it as the
     * last argument to the service, so changing it changes the body of both calls. createOrder
     * sends its DTO as the body, and getOrderStatus is given only the id.
     */
    private companion object {
        /** The POST calls take their values as query parameters; the body is an empty string. */
        const val EMPTY_BODY = ""
    }
}
