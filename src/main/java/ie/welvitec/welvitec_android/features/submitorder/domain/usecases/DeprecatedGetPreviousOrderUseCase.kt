/*
 * Fetches the previous order for an order id and maps the response envelope down to its data, so
 * callers receive only the PreviousOrderDto.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto

import io.reactivex.Single

class DeprecatedGetPreviousOrderUseCase(private val orderRestService: OrderRestServiceRx) {
    operator fun invoke(orderId: Int): Single<PreviousOrderDto> {
        return orderRestService.getPreviousOrder(orderId).map { response -> response.data }
    }
}
