/*
 * Sealed adapter-item base that compares by identity, while its hash and default id come only from
 * the runtime class.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

import ie.welvitec.welvitec_android.common.ui.BaseAdapterItem

sealed class BaseSubmitOrderItem : BaseAdapterItem() {

    open val id: Int get() = hashCode()

    override fun equals(other: Any?): Boolean {
        if (!(other?.javaClass == this.javaClass)) return false
        return this === other
    }

    /**
     * All instances of one subclass share this hash, so their default ids repeat.
     */
    override fun hashCode(): Int {
        return this.javaClass.hashCode()
    }
}
