/*
 * Sealed base for history list items: an item equals only itself, yet every instance of one
 * subclass shares a hash code and default id.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.common.ui.BaseAdapterItem

sealed class BaseHistoryListItems : BaseAdapterItem() {
    open val id: Int
        get() = hashCode()

    override fun equals(other: Any?): Boolean {
        return other?.javaClass == javaClass && this === other
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
