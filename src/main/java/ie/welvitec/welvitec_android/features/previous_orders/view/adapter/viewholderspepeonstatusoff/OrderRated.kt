package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff

/**
 * The rating the user gives an order with the smileys: 0 sad, 1 neutral, 2 happy.
 */
interface OrderRated {
    /**
     * rate is 0, 1 or 2, the same values RateOrderUseCase sends.
     */
    fun onOrderRated(rate: Int)
}
