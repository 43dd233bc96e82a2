package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService

/**
 * Whether the menu kept on the device is the version the server serves now.
 */
class GetIsSameVersionGuidUseCase(private val menuDbService: MenuDBService) {
    /**
     * Plain equality: a null server versionGuid matches only a null stored version.
     */
    operator fun invoke(versionGuid: String?, menuId: String?): Boolean =
        menuDbService.getMenuVersion(menuId) == versionGuid
}
