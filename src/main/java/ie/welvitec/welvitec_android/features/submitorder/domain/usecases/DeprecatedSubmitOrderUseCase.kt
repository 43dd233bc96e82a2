/*
 * Submits an order, then fetches it back and maps both results into an Order. invoke chooses
 * between the pay-button request and the payment-account request. Each branch sends its DTO and,
 * only once that Single succeeds, loads the previous order by the same id. A failure in the submit
 * therefore skips the fetch and errors the result.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.dto.submit.SubmitOrderDTO
import ie.welvitec.welvitec_android.data.dto.submit.SubmitOrderPayButtonDTO
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.Order
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData

import io.reactivex.Single

class DeprecatedSubmitOrderUseCase(
        private val orderRestService: OrderRestServiceRx,
        private val orderMapper: OrderMapper
) {

    operator fun invoke(submitOrderData: SubmitOrderData): Single<Order> {
        // Both the Stripe method id and the physical restaurant id must be non-null to take the
        // pay-button branch, so the !! below cannot throw. For example, a method id with a null
        // restaurant id falls through to paymentId.
        return if (isGooglePayPaymentMethod(submitOrderData.stripePaymentMethodId, submitOrderData.physicalRestaurantId)) {
            submitOrderPayButton(submitOrderData, submitOrderData.stripePaymentMethodId!!, submitOrderData.chefNotes)
        } else {
            submitOrder(submitOrderData, submitOrderData.paymentId, submitOrderData.chefNotes)
        }
    }

    private fun submitOrderPayButton(
            submitOrderData: SubmitOrderData,
            stripePaymentMethodId: String,
            chefNotes: String?
    ): Single<Order> {
        // Blank chef notes, such as "  ", are sent as null, the same as in submitOrder.
        val submitOrderPayButtonDTO = SubmitOrderPayButtonDTO(stripePaymentMethodId, submitOrderData.orderId, chefNotes?.ifBlank { null })
        return orderRestService.submitOrderPayButton(submitOrderPayButtonDTO).flatMap { submitOrderResponse ->
            orderRestService.getPreviousOrder(submitOrderData.orderId).map { getPreviousOrderResponse ->
                val orderAndPreviousOrderDto = submitOrderResponse.data to getPreviousOrderResponse.data
                // The pair puts the submit payload first and the previous-order payload second,
                // the same order submitOrder uses.
                orderMapper.map(orderAndPreviousOrderDto)
            }
        }
    }

    private fun submitOrder(submitOrderData: SubmitOrderData, paymentId: Int, chefNotes: String?): Single<Order> {
        val submitOrderDTO = SubmitOrderDTO(paymentAccountId = paymentId, orderId = submitOrderData.orderId, chefNote = chefNotes?.ifBlank { null })
        return orderRestService.submitOrder(submitOrderDTO).flatMap { submitOrderResponse ->
            orderRestService.getPreviousOrder(submitOrderData.orderId).map { getPreviousOrderResponse ->
                val orderAndPreviousOrderDto = submitOrderResponse.data to getPreviousOrderResponse.data
                orderMapper.map(orderAndPreviousOrderDto)
            }
        }
    }

    fun isGooglePayPaymentMethod(stripePaymentMethodId: String?, physicalRestaurantId: Long?): Boolean {
        return stripePaymentMethodId != null && physicalRestaurantId != null
    }
}
