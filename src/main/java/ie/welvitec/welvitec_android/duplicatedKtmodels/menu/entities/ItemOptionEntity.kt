package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

/**
 * Option set for a section item; nullable counts and price mean the value was not supplied.
 */
data class ItemOptionEntity(
    var itemOptionId: Long?,
    var name: String?,
    var masterOptionSet: Boolean,
    var displayOrder: Int?,
    var minSelectCount: Int?,
    var maxSelectCount: Int?,
    var deleted: Boolean,
    var minPrice: Double?,
    var sectionItemId: Long?,
)
