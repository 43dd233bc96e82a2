package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.RestaurantRestServiceRx
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.data.repository.MenuRepository
import ie.welvitec.welvitec_android.util.MenuHelperStaticWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * MenuDBService and MenuHelperStaticWrapper are singles from DefinitionsModule, so every
 * MenuRepository shares them; the rest service needs its own binding.
 */
internal object MenuRepositoryDefinition : Function2<Scope, DefinitionParameters, MenuRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MenuRepository {
        return MenuRepository(
            scope.get<MenuDBService>(), scope.get<RestaurantRestServiceRx>(), scope.get<MenuHelperStaticWrapper>()
        )
    }
}
