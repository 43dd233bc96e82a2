/*
 * Koin definition that resolves the restaurants repository and the collection summary mapper from
 * the scope and passes both into a new GetCollectionRestaurantsSummaryUseCase, which
 * GetRestaurantsSummaryUseCaseDefinition in turn resolves.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.CollectionRestaurantSummaryMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantsSummaryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCollectionRestaurantsSummaryUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetCollectionRestaurantsSummaryUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetCollectionRestaurantsSummaryUseCase(
            scope.get<RestaurantsRepository>(),
            scope.get<CollectionRestaurantSummaryMapper>()
        )
}
