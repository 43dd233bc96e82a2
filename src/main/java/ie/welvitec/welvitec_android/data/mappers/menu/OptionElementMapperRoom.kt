/*
 * Converts a menu option element received from the server into its Room entity by copying each
 * field and attaching the parent item option key that the caller passes in.
 */
package ie.welvitec.welvitec_android.data.mappers.menu

import ie.welvitec.welvitec_android.data.dto.menu.OptionElementDTO
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.OptionElementEntity

class OptionElementMapperRoom {

    /**
     * itemOptionId is not part of the DTO; the caller supplies it to link this row to its owning
     * option set.
     */
    fun map(input: OptionElementDTO, itemOptionId: Long): OptionElementEntity {

        return with(input) {
            OptionElementEntity(
                optionElementId = id,
                name = name,
                price = price,
                available = isAvailable,
                displayOrder = displayOrder,
                deleted = isDeleted,
                ratio = ratio,
                imageurl = imageUrl,
                nextOption = nextOptionSet,
                taxValue = taxValue,
                cellLayoutType = cellLayoutType,
                itemOptionId = itemOptionId
            )
        }

    }
}
