package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

/**
 * Join row linking one menu to one concession store; a pair appears once per link.
 */
data class MenuConcessionStoreCrossRef(
    val menuId: Long,
    val concessionStoreId: Long,
)
