/*
 * Koin definition that returns a new CoordinatesDtoMapper on each invocation;
 * DeliveryAddressDTOMapperDefinition resolves this type, so it must be registered wherever that
 * definition is.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.CoordinatesDtoMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoordinatesDtoMapperDefinition : Function2<Scope, DefinitionParameters, CoordinatesDtoMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoordinatesDtoMapper {
        return CoordinatesDtoMapper()
    }
}
