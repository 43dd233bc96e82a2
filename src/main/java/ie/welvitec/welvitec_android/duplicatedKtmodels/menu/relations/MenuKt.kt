package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations

import androidx.room.Embedded
import androidx.room.Relation
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ConcessionStoreEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuSectionEntity

/**
 * A menu with its sections and concession stores, both loaded by Room on matching menu_id.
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
        entityColumn = "menu_id",
        entity = ConcessionStoreEntity::class
    )
    val concessionStores: List<ConcessionStoreEntity>
)
