/*
 * Koin definition that builds a CoordinatesMapper with no dependencies;
 * DeliveryLocationMapperDefinition resolves this type, so both need to be registered in the same
 * container.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.CoordinatesMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoordinatesMapperDefinition : Function2<Scope, DefinitionParameters, CoordinatesMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoordinatesMapper {
        return CoordinatesMapper()
    }
}
