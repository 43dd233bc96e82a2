/*
 * Holds a menu section with its items and checks whether the section has any content.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations

import androidx.room.Embedded
import androidx.room.Relation
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuSectionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.SectionItemEntity

/**
 * Items are joined where their menu_section_id equals this section's menu_section_id.
 */
data class MenuSectionKt(
    @Embedded
    val menuSectionEntity: MenuSectionEntity,

    @Relation(
        parentColumn = "menu_section_id",
        entityColumn = "menu_section_id",
        entity = SectionItemEntity::class
    )
    val sectionItems: List<SectionItemKt>?
) {
    /**
     * Valid when the name or the item list is non-empty; a null list becomes false through the
     * elvis, and the items' own isValid is never consulted.
     */
    fun isValid(): Boolean {
        return menuSectionEntity.name?.isNotEmpty() == true || sectionItems?.isNotEmpty()
            ?: false
    }
}
