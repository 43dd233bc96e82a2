/*
 * Sealed base for adapter items: two items are equal only when they are the same object, but every
 * instance of one subclass shares a hashCode and id.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.common.ui.BaseAdapterItem

sealed class BaseOrderListItemsPepesOnStatusOff : BaseAdapterItem() {
    val id: Int
        get() = this.hashCode()

    override fun equals(other: Any?): Boolean {
        return if (other?.javaClass != javaClass) false else this === other
    }

    override fun hashCode() = this.javaClass.hashCode()
}
