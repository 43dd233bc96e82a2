package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

/**
 * Concession store row; its id is a String, unlike the Long id in MenuConcessionStoreCrossRef.
 */
data class ConcessionStoreEntity(
    val concessionStoreId: String,
    val name: String?,
    val description: String?,
    val imageName: String?,
    val imageUrl: String?,
)
