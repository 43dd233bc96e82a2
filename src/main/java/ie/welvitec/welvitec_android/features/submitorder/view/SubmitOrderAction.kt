package ie.welvitec.welvitec_android.features.submitorder.view

/**
 * Taps in the placed-order list that the screen handles.
 */
interface SubmitOrderAction {
    /**
     * The number comes from the tapped row; how to dial it is left to the screen.
     */
    fun makePhoneCall(phoneNumber: String)
}
