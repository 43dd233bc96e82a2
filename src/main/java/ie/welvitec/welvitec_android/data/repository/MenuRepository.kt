/*
 * Downloads menus from the restaurant service and caches them in the local database, and also
 * reads cached menus and their versions by id. getMenuCoroutines stores the downloaded menu before
 * returning it, so the caller gets exactly what was saved.
 */
package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.data.api.RestaurantRestServiceRx
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.data.dto.menu.MenuDTO
import ie.welvitec.welvitec_android.util.MenuHelperStaticWrapper

class MenuRepository (
    private val menuDBService: MenuDBService,
    private val restaurantService : RestaurantRestServiceRx,
    private val menuHelperStaticWrapper : MenuHelperStaticWrapper
) {

    suspend fun getMenuCoroutines(menuUrl : String?): MenuDTO {
        // A null menuUrl throws IllegalArgumentException before any network call is made.
        val menu = restaurantService.getMenuCoroutines(requireNotNull(menuUrl) { "No menu URL" })
        saveMenu(menu)
        return menu
    }

    fun getMenuVersion(menuId : String) : String{
        return menuDBService.getMenuVersion(menuId)
    }

    fun getMenuById(menuId: String) : Menu?{
        return menuDBService.searchBySectionNameAndMenuId(menuId,"","")
    }

    // Replaces any stored copy of the menu with the fresh server version
    private fun saveMenu(menu : MenuDTO){
        val previousMenu = menuDBService.readWithRelationsByMenuId(menu.getId())
        if (previousMenu != null) {
            menuDBService.delete(previousMenu)
        }
        menuHelperStaticWrapper.saveServerMenu(menu)
    }
}
