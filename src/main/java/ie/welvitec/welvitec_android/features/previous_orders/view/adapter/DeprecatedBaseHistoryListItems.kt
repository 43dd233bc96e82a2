/*
 * Sealed base for history adapter items: equality means the same object, while hashCode and id
 * depend only on the subclass, so instances of one subclass share them.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.common.ui.BaseAdapterItem

sealed class DeprecatedBaseHistoryListItems : BaseAdapterItem() {
    val id: Int
        get() = this.hashCode()

    override fun equals(other: Any?): Boolean {
        return if (other?.javaClass != javaClass) false else this === other
    }

    override fun hashCode() = this.javaClass.hashCode()
}
