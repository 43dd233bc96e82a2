package ie.welvitec.welvitec_android.dao.model

/**
 * An option set of a dish: between minSelectCount and maxSelectCount of its option elements are
 * chosen (a null count means no limit on that side). Master option sets come first.
 */
data class ItemOption(
    var id: Long? = null,
    var name: String? = null,
    var masterOptionSet: Boolean = false,
    var displayOrder: Int? = null,
    var minSelectCount: Int? = null,
    var maxSelectCount: Int? = null,
    var deleted: Boolean = false,
    var minPrice: Double? = null,
    var sectionItemId: Long? = null,
    var optionElements: List<OptionElement> = emptyList()
)
