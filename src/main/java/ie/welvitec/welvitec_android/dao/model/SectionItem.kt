package ie.welvitec.welvitec_android.dao.model

/**
 * A dish of a menu section with its option sets. price is the base price, actualPrice the price
 * with any discount applied; canIncreasePrice tells that chosen options may add to the price.
 */
data class SectionItem(
    var id: Long? = null,
    var name: String? = null,
    var description: String? = null,
    var price: Double? = null,
    var displayOrder: Int? = null,
    var deleted: Boolean = false,
    var alcohol: Boolean = false,
    var available: Boolean = true,
    var ratio: Double? = null,
    var imageUrl: String? = null,
    var canIncreasePrice: Boolean = false,
    var taxValue: Double? = null,
    var cellLayoutType: Int? = null,
    var actualPrice: Double? = null,
    var menuSectionId: Long? = null,
    var itemOptions: List<ItemOption> = emptyList()
)
