/*
 * Koin definition that returns a DeliveryRestaurantDetailMapper built with no arguments, so it
 * does not depend on any other definition being present in the scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.DeliveryRestaurantDetailMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryRestaurantDetailMapperDefinition : Function2<Scope, DefinitionParameters, DeliveryRestaurantDetailMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeliveryRestaurantDetailMapper {
        return DeliveryRestaurantDetailMapper()
    }
}
