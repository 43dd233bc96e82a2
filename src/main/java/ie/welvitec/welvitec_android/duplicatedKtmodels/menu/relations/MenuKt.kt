package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ConcessionStoreEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuConcessionStoreCrossRef
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuSectionEntity

/**
 * A menu with its sections, loaded by Room on matching menu_id, and its concession stores, linked
 * through MenuConcessionStoreCrossRef.
 */
data class MenuKt(
    @Embedded val menu: MenuEntity,

    @Relation(
        parentColumn = "menu_id",
        entityColumn = "menu_id",
        entity = MenuSectionEntity::class
    )
    val menuSections: List<MenuSectionKt>,

    @Relation(
        parentColumn = "menu_id",
        entityColumn = "concession_store_id",
        associateBy = Junction(MenuConcessionStoreCrossRef::class),
        entity = ConcessionStoreEntity::class
    )
    val concessionStores: List<ConcessionStoreEntity>
)
