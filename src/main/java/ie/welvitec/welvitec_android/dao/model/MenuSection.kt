package ie.welvitec.welvitec_android.dao.model

/**
 * A section of a menu with its items. concessionStoreId names the store the section belongs to, or
 * is null when the restaurant has no concession stores. availableTimes is the JSON array of
 * opening times the server sends.
 */
data class MenuSection(
    var id: Long? = null,
    var name: String? = null,
    var description: String? = null,
    var displayOrder: Int? = null,
    var deleted: Boolean = false,
    var available: Boolean = true,
    var hiddenFromUsers: Boolean = false,
    var availabilityMode: Int? = 0,
    var availableTimes: String? = null,
    var concessionStoreId: String? = null,
    var menuId: Long? = null,
    var sectionItems: List<SectionItem> = emptyList()
)
