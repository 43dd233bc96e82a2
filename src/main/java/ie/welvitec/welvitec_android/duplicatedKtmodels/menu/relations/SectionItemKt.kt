/*
 * Bundles a section item with the options Room loads by equal section_id, each option bringing its
 * elements through ItemOptionKt.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations

import androidx.room.Embedded
import androidx.room.Relation
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ItemOptionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.SectionItemEntity

data class SectionItemKt(
    @Embedded
    val sectionItemEntity: SectionItemEntity,

    @Relation(
        parentColumn = "section_id",
        entityColumn = "section_id",
        entity = ItemOptionEntity::class
    )
    val itemOptions: List<ItemOptionKt>?
) {
    /**
     * Same rule as ItemOptionKt.isValid: a non-empty name or at least one option passes, and null
     * options count as none.
     */
    fun isValid(): Boolean {
        return (sectionItemEntity.name != null && sectionItemEntity.name!!.isNotEmpty())
               || itemOptions?.isNotEmpty() == true
    }
}
