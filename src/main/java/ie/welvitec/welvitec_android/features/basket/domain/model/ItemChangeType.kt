package ie.welvitec.welvitec_android.features.basket.domain.model

/**
 * How a dish or an option element in the basket differs from what was chosen before: NONE when
 * nothing changed, ADDED / REMOVED when an element was chosen or dropped (an edit of an option
 * set, or a menu update that took it away), CHANGED when it is still there but its price changed.
 */
enum class ItemChangeType {
    /**
     * An element missing from a change-type map counts as NONE.
     */
    NONE,
    ADDED,
    REMOVED,
    CHANGED
}
