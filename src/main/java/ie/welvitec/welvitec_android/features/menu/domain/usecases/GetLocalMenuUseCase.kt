package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService

/**
 * The menu kept on the device, its sections narrowed to those whose name contains sectionName
 * and that belong to the concession store concessionStoreId (empty or null keeps all). Fails when
 * the menu is not on the device: fetch it first.
 */
class GetLocalMenuUseCase(private val menuDbService: MenuDBService) {
    /**
     * Throws IllegalStateException rather than returning null, so callers catch it or fetch the
     * menu first.
     */
    operator fun invoke(menuId: String?, sectionName: String?, concessionStoreId: String?): Menu =
        menuDbService.searchBySectionNameAndMenuId(menuId, sectionName, concessionStoreId)
            ?: throw IllegalStateException("Menu $menuId is not stored on the device")
}
