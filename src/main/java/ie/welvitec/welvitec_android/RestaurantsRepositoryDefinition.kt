/*
 * Koin definition that builds a RestaurantsRepository from two REST services, the menu database
 * service and a menu helper wrapper, all resolved from the calling scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.api.RestaurantRestServiceRx
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.util.MenuHelperStaticWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantsRepositoryDefinition : Function2<Scope, DefinitionParameters, RestaurantsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RestaurantsRepository {
        // Each get resolves by type when Koin first needs the repository, so all four dependencies
        // must already be registered.
        return RestaurantsRepository(
            scope.get<OrderRestServiceRx>(), scope.get<RestaurantRestServiceRx>(), scope.get<MenuDBService>(), scope.get<MenuHelperStaticWrapper>()
        )
    }
}
