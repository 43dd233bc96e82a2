package ie.welvitec.welvitec_android.data.db.greendao

import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.data.db.room.MenuDao
import ie.welvitec.welvitec_android.data.db.room.toMenu

/**
 * The stored menus, by menu id (the server's id; the restaurant lists carry it as a string).
 */
class MenuDBService(private val menuDao: MenuDao) {

    /**
     * The version guid of the stored menu, or an empty string when the menu is not stored (or
     * has no version).
     */
    fun getMenuVersion(menuId: String?): String {
        // A null or non-numeric menu id counts as a menu that is not stored.
        val id = menuId?.toLongOrNull() ?: return ""
        return menuDao.getMenuVersion(id) ?: ""
    }

    /**
     * The stored menu with only the sections whose name contains sectionName (any case) and that
     * belong to the concession store concessionStoreId; an empty or null filter keeps all. Null
     * when the menu is not stored.
     */
    fun searchBySectionNameAndMenuId(menuId: String?, sectionName: String?, concessionStoreId: String?): Menu? {
        val id = menuId?.toLongOrNull() ?: return null
        val menuKt = menuDao.getMenuWithRelations(id) ?: return null
        // The whole menu is loaded and the sections are filtered in memory. For example,
        // sectionName "pizza" keeps "Pizzas" and "Hot Pizza".
        val sections = menuKt.menuSections.filter { section ->
            (sectionName.isNullOrEmpty() ||
                section.menuSectionEntity.name?.contains(sectionName, ignoreCase = true) == true) &&
                (concessionStoreId.isNullOrEmpty() ||
                    section.menuSectionEntity.concessionStoreId == concessionStoreId)
        }
        // Only the sections are filtered; the menu's concession stores are all kept.
        return menuKt.toMenu(sections)
    }

    /** The whole stored menu, or null when it is not stored. */
    fun readWithRelationsByMenuId(menuId: Long?): Menu? {
        val id = menuId ?: return null
        return menuDao.getMenuWithRelations(id)?.toMenu()
    }

    /** Removes the menu with everything in it from the store. */
    fun delete(menu: Menu) {
        // A menu without an id is left in the store.
        menu.id?.let { menuDao.deleteWholeMenu(it) }
    }
}
