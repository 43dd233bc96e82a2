package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

/**
 * A tap on an order of the history list.
 */
interface OnHistoryItemClickListener {
    /**
     * Passes only the order's id, not the order itself.
     */
    fun onClick(orderId: Int)
}
