/*
 * Converts a section item DTO into its Room entity and links it to the menu section key that the
 * caller passes in.
 */
package ie.welvitec.welvitec_android.data.mappers.menu.room

import ie.welvitec.welvitec_android.data.dto.menu.SectionItemDTO
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.SectionItemEntity

class SectionItemMapperRoom {

    fun map(input: SectionItemDTO, menuSectionId: Long): SectionItemEntity {

        return with(input) {
            // The DTO's own id goes into sectionId and the parent key goes into menuSectionId;
            // canIncreasePrice is stored as priceCanIncrease, and price and actualPrice are kept
            // as separate columns.
            SectionItemEntity(
                sectionId = id,
                name = name,
                description = description,
                price = price,
                displayOrder = displayOrder,
                deleted = isDeleted,
                alcohol = isAlcohol,
                available = isAvailable,
                ratio = ratio,
                cellLayoutType = cellLayoutType,
                imageUrl = imageUrl,
                priceCanIncrease = canIncreasePrice,
                taxValue = taxValue,
                actualPrice = actualPrice,
                menuSectionId = menuSectionId
            )
        }

    }
}
