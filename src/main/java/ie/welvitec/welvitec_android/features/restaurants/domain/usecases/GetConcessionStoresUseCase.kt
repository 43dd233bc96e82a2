/*
 * Loads a whole menu through GetMenuUseCase and keeps only its concession stores.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetMenuUseCase

class GetConcessionStoresUseCase(
    private val getMenuUseCase: GetMenuUseCase
) {
    suspend operator fun invoke(menuId: String?, menuUrl: String?, versionGuid: String?): List<ConcessionStore> {
        // The arguments are reordered as url, version and id, and the last two are fixed at an
        // empty string and null.
        val menu = getMenuUseCase(menuUrl, versionGuid, menuId, "", null)
        return menu.concessionStores
    }
}
