package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto

/**
 * A tap on an order of the deprecated history list, which hands on the whole order.
 */
interface DeprecatedOnHistoryItemClickListener {
    /**
     * Passes the whole order, unlike OnHistoryItemClickListener, which passes only an id.
     */
    fun onClick(order: PreviousOrderDto)
}
