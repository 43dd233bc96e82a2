/*
 * Koin definition that builds a GetCollectionRestaurantDetailUseCase by resolving its mapper and
 * the restaurants repository from the calling scope. Definition parameters are ignored, so every
 * resolution is wired the same way.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.CollectionRestaurantDetailMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantDetailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCollectionRestaurantDetailUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetCollectionRestaurantDetailUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetCollectionRestaurantDetailUseCase(
            scope.get<CollectionRestaurantDetailMapper>(),
            scope.get<RestaurantsRepository>()
        )
}
