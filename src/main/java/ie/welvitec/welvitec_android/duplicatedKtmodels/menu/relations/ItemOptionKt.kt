/*
 * Pairs an item option with the option elements Room loads by matching option_id, and adds a
 * content check and a lookup of one element by id.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations

import androidx.room.Embedded
import androidx.room.Relation
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ItemOptionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.OptionElementEntity

data class ItemOptionKt(
    @Embedded val itemOptionEntity: ItemOptionEntity,
    @Relation(
        parentColumn = "option_id",
        entityColumn = "option_id",
        entity = OptionElementEntity::class
    )
    val optionElementEntity: List<OptionElementEntity>?
) {
    /**
     * Valid when the option has a non-empty name or at least one element; a null element list
     * counts as empty, so an unnamed option without elements fails.
     */
    fun isValid(): Boolean {
        return (itemOptionEntity.name != null && itemOptionEntity.name!!.isNotEmpty())
                || optionElementEntity?.isNotEmpty() == true
    }

    /**
     * Linear scan returning the first element whose id equals the argument; a null id or null list
     * returns null, and among duplicate ids the earliest wins.
     */
    fun findOptionElementBy(optionElementId: Long?): OptionElementEntity? {
        if (optionElementId == null) return null
        optionElementEntity ?: return null
        for (element in optionElementEntity) {
            if (optionElementId == element.optionElementId)
                return element
        }
        return null
    }
}
