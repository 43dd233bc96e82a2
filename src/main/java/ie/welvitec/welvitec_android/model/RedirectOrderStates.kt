package ie.welvitec.welvitec_android.model

/**
 * The order states (OrderState of an order) that end a payment confirmed in the browser: the order
 * went through, or the payment failed or was cancelled. Any other state is still waiting for the
 * payment.
 */
object RedirectOrderStates {

    /**
     * The backend's OrderState numbers. A state in neither set below, AWAITING_PAYMENT included,
     * means keep waiting for the payment.
     */
    const val AWAITING_PAYMENT = 0
    const val SUBMITTED = 1
    const val ACCEPTED = 2
    const val COMPLETED = 3
    const val CANCELLED = 4
    const val PAYMENT_FAILED = 5

    @JvmStatic
    fun isRedirectOrderSuccessState(orderState: Int): Boolean =
        orderState == SUBMITTED || orderState == ACCEPTED || orderState == COMPLETED

    @JvmStatic
    fun isRedirectOrderCancelState(orderState: Int): Boolean =
        orderState == CANCELLED || orderState == PAYMENT_FAILED
}
