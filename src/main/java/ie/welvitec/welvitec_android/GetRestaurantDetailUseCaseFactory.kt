/*
 * Builds a GetRestaurantDetailUseCase from the summary, collection and delivery restaurant use
 * cases, each resolved in the given Koin scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantsSummaryUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRestaurantDetailUseCaseFactory : Function2<Scope, DefinitionParameters, GetRestaurantDetailUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetRestaurantDetailUseCase {
        // The arguments are positional, so the order summary, collection, delivery has to follow
        // the constructor. Unlike the by-id variant, this one passes no AppSettings.
        return GetRestaurantDetailUseCase(
            scope.get<GetRestaurantsSummaryUseCase>(),
            scope.get<GetCollectionRestaurantDetailUseCase>(),
            scope.get<GetDeliveryRestaurantDetailUseCase>()
        )
    }
}
