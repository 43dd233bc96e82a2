package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

/**
 * Menu header; versionGuid defaults to null when no version is known.
 */
data class MenuEntity(
    var menuId: Long?,
    var isoCurrency: String?,
    var versionGuid: String? = null,
)
