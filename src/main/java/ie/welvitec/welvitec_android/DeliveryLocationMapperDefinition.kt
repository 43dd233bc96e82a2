/*
 * Koin definition that wraps a scope-resolved CoordinatesMapper in a new DeliveryLocationMapper;
 * SavedDeliveryLocationMapperDefinition in turn resolves this mapper, which gives the chain
 * SavedDeliveryLocationMapper, DeliveryLocationMapper, CoordinatesMapper.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.CoordinatesMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryLocationMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryLocationMapperDefinition : Function2<Scope, DefinitionParameters, DeliveryLocationMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeliveryLocationMapper {
        return DeliveryLocationMapper(coordinatesMapper = scope.get<CoordinatesMapper>())
    }
}
