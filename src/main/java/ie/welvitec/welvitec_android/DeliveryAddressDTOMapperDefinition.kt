/*
 * Koin definition that builds a DeliveryAddressDTOMapper around a CoordinatesDtoMapper fetched
 * from the scope, so the container supplies whichever coordinate mapper it delegates to.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.CoordinatesDtoMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryAddressDTOMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryAddressDTOMapperDefinition : Function2<Scope, DefinitionParameters, DeliveryAddressDTOMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeliveryAddressDTOMapper {
        // scope.get throws if no CoordinatesDtoMapper definition can be reached from this scope,
        // so that definition has to be registered first.
        return DeliveryAddressDTOMapper(coordinatesDtoMapper = scope.get<CoordinatesDtoMapper>())
    }
}
