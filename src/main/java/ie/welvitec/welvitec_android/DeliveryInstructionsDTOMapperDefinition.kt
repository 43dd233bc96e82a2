/*
 * Koin definition that constructs a DeliveryInstructionsDTOMapper with no arguments; it reads
 * nothing from the scope, so it resolves even when no other mapper is registered.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryInstructionsDTOMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryInstructionsDTOMapperDefinition : Function2<Scope, DefinitionParameters, DeliveryInstructionsDTOMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeliveryInstructionsDTOMapper {
        return DeliveryInstructionsDTOMapper()
    }
}
