/*
 * Sealed base for order-list adapter items: equality is reference identity, while hashCode, and so
 * id, is shared by every instance of one subclass.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.common.ui.BaseAdapterItem

sealed class BaseOrderListItems : BaseAdapterItem() {
    val id: Int
        get() = this.hashCode()

    override fun equals(other: Any?): Boolean {
        return if (other?.javaClass != javaClass) false else this === other
    }

    override fun hashCode() = this.javaClass.hashCode()
}
