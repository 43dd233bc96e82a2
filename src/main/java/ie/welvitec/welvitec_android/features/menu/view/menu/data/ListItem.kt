/*
 * Gives list items identity-based equality, with a hash code shared by every instance of the same
 * class.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.data

import ie.welvitec.welvitec_android.common.ui.BaseAdapterItem

open class ListItem : BaseAdapterItem() {

    /**
     * Every instance of a given subclass gets the same id unless that subclass overrides
     * `hashCode`.
     */
    val id: Int
        get() = hashCode()

    override fun equals(other: Any?): Boolean {
        if (other?.javaClass != this.javaClass) return false
        return (this === other)
    }

    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}
