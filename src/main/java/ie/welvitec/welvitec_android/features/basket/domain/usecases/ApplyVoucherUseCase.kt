/*
 * Applies a voucher code to an order through the repository and maps the first entry of the
 * response data into the basket's domain model.
 */
package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.data.mappers.basket.ApplyCodeToOrderMapper
import ie.welvitec.welvitec_android.data.repository.OrderRepository
import ie.welvitec.welvitec_android.features.basket.domain.model.ApplyCodeToOrder
import io.reactivex.Single
import io.reactivex.functions.Function

class ApplyVoucherUseCase(
    private val orderRepository: OrderRepository,
    private val applyCodeToOrderMapper: ApplyCodeToOrderMapper
) {
    operator fun invoke(
        orderId: Int,
        voucherCodeName: String,
        paymentAccountId: Int
    ): Single<ApplyCodeToOrder> =
        orderRepository
            .applyVoucherCodeToOrder(orderId, voucherCodeName, paymentAccountId)
            .map { applyCodeToOrderMapper.map(it.data.first()) }
            .onErrorResumeNext(Function<Throwable, Single<ApplyCodeToOrder>> {
                // Re-emits the same error, so failures reach subscribers unchanged.
                Single.error(it)
            })
}
