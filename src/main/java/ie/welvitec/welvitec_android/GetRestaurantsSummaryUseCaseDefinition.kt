/*
 * Koin definition that builds GetRestaurantsSummaryUseCase from the collection and delivery
 * summary use cases. Resolving it therefore pulls in both of them, and through them the
 * restaurants repository and both summary mappers.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantsSummaryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRestaurantsSummaryUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetRestaurantsSummaryUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetRestaurantsSummaryUseCase(
            scope.get<GetCollectionRestaurantsSummaryUseCase>(),
            scope.get<GetDeliveryRestaurantsSummaryUseCase>()
        )
}
