package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

/**
 * Taps in the order details list that the screen handles.
 */
interface OrderDetailsAction {
    /**
     * Receives the number as given. Dialling is left to the implementer.
     */
    fun makePhoneCall(phoneNumber: String)
}
