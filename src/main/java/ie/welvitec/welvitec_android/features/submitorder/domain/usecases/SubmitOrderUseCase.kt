/*
 * Submits an order through one of two REST endpoints, then fetches the same order back and maps
 * both responses into one Order. invoke chooses the endpoint: the pay-button call when a Stripe
 * payment method id and a physical restaurant id are both present, otherwise the plain call with
 * the payment id. Each path runs the submit call before the fetch, and both calls use the same
 * order id.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.dto.submit.SubmitOrderDTO
import ie.welvitec.welvitec_android.data.dto.submit.SubmitOrderPayButtonDTO
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.Order
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData

class SubmitOrderUseCase(private val orderRestService: OrderRestServiceRx,
                         private val orderMapper: OrderMapper
) {

    suspend operator fun invoke(submitOrderData: SubmitOrderData): Order {
        val isGooglePayment = isGooglePayPaymentMethod(submitOrderData.stripePaymentMethodId, submitOrderData.physicalRestaurantId)

        return if(isGooglePayment) {
            // isGooglePayPaymentMethod has just confirmed that stripePaymentMethodId is non-null,
            // so the !! relies on that check.
            submitOrderPayButton(submitOrderData, submitOrderData.stripePaymentMethodId!!, submitOrderData.chefNotes)
        } else {
            submitOrder(submitOrderData, submitOrderData.paymentId, submitOrderData.chefNotes)
        }
    }

    internal suspend fun submitOrderPayButton(submitOrderData: SubmitOrderData, stripePaymentMethodId:String, chefNotes: String): Order {
        // Blank chef notes, such as "  ", are sent as null rather than as an empty string.
        val submitOrderPayButtonDTO = SubmitOrderPayButtonDTO(
                stripePaymentMethodId,
                submitOrderData.orderId,
                chefNotes.ifBlank { null }
        )
        val submitOrderModel = orderRestService.submitOrderPayButtonCoroutines(submitOrderPayButtonDTO)
        // The fetch runs only after the submit returns; the mapper receives the submit data first
        // and the fetched order second.
        val previousOrderModel = orderRestService.getPreviousOrderCoroutines(submitOrderData.orderId)
        return orderMapper.map(Pair(submitOrderModel.data, previousOrderModel.data))
    }

    internal suspend fun submitOrder(submitOrderData: SubmitOrderData, paymentId: Int, chefNotes: String): Order {
        val submitOrderDTO = SubmitOrderDTO(
                paymentId,
                submitOrderData.orderId,
                chefNotes.ifBlank { null }
        )
        val submitOrderModel = orderRestService.submitOrderCoroutines(submitOrderDTO)
        val previousOrderModel = orderRestService.getPreviousOrderCoroutines(submitOrderData.orderId)
        return orderMapper.map(Pair(submitOrderModel.data, previousOrderModel.data))
    }

    /**
     * Both values must be non-null; a payment method id with a null restaurant id returns false
     * and routes to submitOrder.
     */
    fun isGooglePayPaymentMethod(stripePaymentMethodId: String?, physicalRestaurantId: Long?) : Boolean{
        return stripePaymentMethodId != null && physicalRestaurantId != null
    }
}
