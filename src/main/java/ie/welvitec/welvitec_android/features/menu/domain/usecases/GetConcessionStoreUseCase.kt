package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.dao.model.ConcessionStore

/**
 * The concession store with the given id among a menu's stores, or null.
 */
class GetConcessionStoreUseCase {
    /**
     * With duplicate ids the first store wins; a null id finds only a store whose id is null.
     */
    operator fun invoke(concessionStores: List<ConcessionStore>, concessionStoreId: String?): ConcessionStore? =
        concessionStores.firstOrNull { it.id == concessionStoreId }
}
