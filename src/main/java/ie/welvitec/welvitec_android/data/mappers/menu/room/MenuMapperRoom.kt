/*
 * Implements the shared Mapper contract to turn a MenuDTO into a MenuEntity, keeping only the id,
 * version GUID and currency; sections and their children are not mapped here.
 */
package ie.welvitec.welvitec_android.data.mappers.menu.room

import ie.welvitec.welvitec_android.data.dto.menu.MenuDTO
import ie.welvitec.welvitec_android.data.mappers.Mapper
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuEntity

class MenuMapperRoom : Mapper<MenuDTO, MenuEntity> {

    override fun map(input: MenuDTO): MenuEntity {

        return with(input) {
            MenuEntity(
                menuId = id,
                versionGuid = versionGuid,
                isoCurrency = isoCurrency
            )
        }

    }

}
