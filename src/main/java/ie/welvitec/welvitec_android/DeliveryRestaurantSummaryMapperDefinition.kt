/*
 * Koin definition that creates a DeliveryRestaurantSummaryMapper from its no-argument constructor;
 * it draws nothing from the scope, so a container that holds only this definition can resolve it.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.DeliveryRestaurantSummaryMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryRestaurantSummaryMapperDefinition : Function2<Scope, DefinitionParameters, DeliveryRestaurantSummaryMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DeliveryRestaurantSummaryMapper {
        return DeliveryRestaurantSummaryMapper()
    }
}
