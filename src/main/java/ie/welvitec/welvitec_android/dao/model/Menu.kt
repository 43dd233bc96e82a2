package ie.welvitec.welvitec_android.dao.model

/**
 * A restaurant's menu as kept on the device: its sections (each with its items) and, for a food
 * court, its concession stores.
 */
data class Menu(
    var id: Long? = null,
    var isoCurrency: String? = null,
    var versionGuid: String? = null,
    var menuSections: List<MenuSection> = emptyList(),
    var concessionStores: List<ConcessionStore> = emptyList()
)
