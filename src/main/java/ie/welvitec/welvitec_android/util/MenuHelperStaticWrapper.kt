package ie.welvitec.welvitec_android.util

import ie.welvitec.welvitec_android.data.db.DaoServiceFactory
import ie.welvitec.welvitec_android.data.db.room.MenuDao
import ie.welvitec.welvitec_android.data.dto.menu.MenuDTO
import ie.welvitec.welvitec_android.data.mappers.menu.OptionElementMapperRoom
import ie.welvitec.welvitec_android.data.mappers.menu.room.ItemOptionMapperRoom
import ie.welvitec.welvitec_android.data.mappers.menu.room.MenuMapperRoom
import ie.welvitec.welvitec_android.data.mappers.menu.room.MenuSectionMapperRoom
import ie.welvitec.welvitec_android.data.mappers.menu.room.SectionItemMapperRoom
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ConcessionStoreEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ItemOptionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuConcessionStoreCrossRef
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuSectionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.OptionElementEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.SectionItemEntity

/**
 * Writes a menu as the server sent it into the local menu store, every level in one transaction.
 * Rows without an id cannot be linked to their parent and are left out; a menu without an id is
 * not stored. Call it after the old copy of the menu was deleted.
 */
class MenuHelperStaticWrapper {

    private val menuMapper = MenuMapperRoom()
    private val sectionMapper = MenuSectionMapperRoom()
    private val itemMapper = SectionItemMapperRoom()
    private val optionMapper = ItemOptionMapperRoom()
    private val elementMapper = OptionElementMapperRoom()

    /**
     * Lazy, so the database is reached only when a menu is first saved, not when this object is
     * built.
     */
    private val menuDao: MenuDao by lazy { DaoServiceFactory.getInstance().menuDao }

    fun saveServerMenu(menu: MenuDTO) {
        // Every child row is keyed by its parent's id, so without one nothing is written.
        val menuId = menu.id ?: return

        val sections = mutableListOf<MenuSectionEntity>()
        val items = mutableListOf<SectionItemEntity>()
        val options = mutableListOf<ItemOptionEntity>()
        val elements = mutableListOf<OptionElementEntity>()

        menu.menuSections.orEmpty().forEach { section ->
            val sectionId = section.id ?: return@forEach
            sections += sectionMapper.map(section, menuId)
            section.sectionItems.orEmpty().forEach { item ->
                val itemId = item.id ?: return@forEach
                items += itemMapper.map(item, sectionId)
                item.itemOptions.orEmpty().forEach { option ->
                    val optionId = option.id ?: return@forEach
                    options += optionMapper.map(option, itemId)
                    option.optionElements.orEmpty().forEach { element ->
                        if (element.id != null) elements += elementMapper.map(element, optionId)
                    }
                }
            }
        }

        // imageName is always null here; only the image URL is kept.
        val stores = menu.concessionStores.orEmpty().map {
            ConcessionStoreEntity(
                concessionStoreId = it.id,
                name = it.name,
                description = it.storeDescription,
                imageName = null,
                imageUrl = it.imageUrl
            )
        }
        // One link row per store ties that store to this menu.
        val links = stores.map { MenuConcessionStoreCrossRef(menuId, it.concessionStoreId) }

        // Every level goes in one call, so the DAO writes it all in one transaction and a failure
        // leaves no half-written menu.
        menuDao.insertWholeMenu(menuMapper.map(menu), sections, items, options, elements, stores, links)
    }
}
