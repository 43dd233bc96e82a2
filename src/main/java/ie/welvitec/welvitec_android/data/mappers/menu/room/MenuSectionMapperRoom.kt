/*
 * Converts a menu section DTO into its Room entity and attaches the parent menu key that the
 * caller supplies.
 */
package ie.welvitec.welvitec_android.data.mappers.menu.room

import ie.welvitec.welvitec_android.data.dto.menu.MenuSectionDTO
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuSectionEntity

class MenuSectionMapperRoom {

    fun map(input: MenuSectionDTO, menuId: Long): MenuSectionEntity {

        return with(input) {

            // The nested sectionAvailability object is flattened into two columns,
            // availabilityMode and availabileTimes, so the DTO must carry that object for the
            // mapping to complete.
            MenuSectionEntity(
                menuSectionId = id,
                name = name,
                description = description,
                displayOrder = displayOrder,
                deleted = isDeleted,
                available = isAvailable,
                hiddenFromUsers = isHiddenFromUsers,
                availabilityMode = sectionAvailability.availabilityMode,
                availabileTimes = sectionAvailability.availableTimes,
                concessionStoreId = concessionStoreId,
                menuId = menuId
            )

        }
    }


}
