/*
 * Returns a menu filtered by section and concession store. It reads from the local database when
 * the stored version guid for the menu matches the given one. Otherwise it fetches the menu
 * through the repository and then reads it back from local storage.
 */
package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.data.repository.MenuRepository

class GetMenuUseCase(
    private val menuDbService: MenuDBService,
    private val menuRepository: MenuRepository,
    private val getLocalMenuUseCase: GetLocalMenuUseCase,
) {
    suspend operator fun invoke(
        url: String?,
        versionGuid: String?,
        menuId: String?,
        query: String?,
        concessionStoreId: String?,
    ): Menu {
        // The local lookup runs only on a version match. A null `versionGuid` matches only when
        // the stored version is also null.
        var menu: Menu? = if (isSameVersionGuidStored(versionGuid, menuId)) menuDbService.searchBySectionNameAndMenuId(
            menuId = menuId,
            sectionName = query,
            concessionStoreId = concessionStoreId
        ) else null

        // Stored menu is missing or outdated: fetch it, then read it back from the local store
        if (menu == null) {
            menuRepository.getMenuCoroutines(url)
            menu = getLocalMenuUseCase.invoke(menuId, query, concessionStoreId)
        }
        return menu
    }

    private fun isSameVersionGuidStored(
        versionGuid: String?,
        menuId: String?,
    ): Boolean {
        // This is plain nullable string equality, so two nulls count as the same version.
        return menuDbService.getMenuVersion(menuId) == versionGuid
    }


}
