/*
 * Converts an item option DTO into its Room entity, keeping its id, selection limits, minimum
 * price and flags. It also tags the entity with the owning section item key supplied by the
 * caller.
 */
package ie.welvitec.welvitec_android.data.mappers.menu.room

import ie.welvitec.welvitec_android.data.dto.menu.ItemOptionDTO
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ItemOptionEntity

class ItemOptionMapperRoom {

    fun map(input: ItemOptionDTO, sectionItemId: Long): ItemOptionEntity {

        return with(input) {
            ItemOptionEntity(
                itemOptionId = id,
                name = name,
                masterOptionSet = isMasterOptionSet,
                displayOrder = displayOrder,
                minSelectCount = minSelectCount,
                maxSelectCount = maxSelectCount,
                deleted = isDeleted,
                minPrice = minPrice,
                sectionItemId = sectionItemId
            )
        }
    }

}
