/*
 * Koin definition that resolves the restaurants repository and the delivery summary mapper and
 * passes both into a new GetDeliveryRestaurantsSummaryUseCase;
 * GetRestaurantsSummaryUseCaseDefinition resolves the result.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.DeliveryRestaurantSummaryMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantsSummaryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDeliveryRestaurantsSummaryUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetDeliveryRestaurantsSummaryUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetDeliveryRestaurantsSummaryUseCase(
            scope.get<RestaurantsRepository>(),
            scope.get<DeliveryRestaurantSummaryMapper>()
        )
}
