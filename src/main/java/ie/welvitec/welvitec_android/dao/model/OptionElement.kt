package ie.welvitec.welvitec_android.dao.model

/**
 * One choice of an option set, with the price it adds. nextOptionSet is the id of the option set
 * to show after this choice, or null for the next one in order.
 */
data class OptionElement(
    var id: Long? = null,
    var name: String? = null,
    var price: Double? = null,
    var available: Boolean = true,
    var displayOrder: Int = 0,
    var deleted: Boolean = false,
    var ratio: Double = 0.0,
    var imageUrl: String? = null,
    var nextOptionSet: Long? = null,
    var taxValue: Double = 0.0,
    var cellLayoutType: Int = 0,
    var itemOptionId: Long? = null
) {

    /**
     * True when choosing this element jumps to a named option set rather than to the next one in
     * order.
     */
    fun hasSpecificNextOptionSet(): Boolean = nextOptionSet != null

    /**
     * Deleted elements count as unavailable even when available is true.
     */
    val isAvailable: Boolean get() = !deleted && available
}
