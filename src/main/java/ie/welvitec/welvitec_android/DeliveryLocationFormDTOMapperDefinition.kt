/*
 * Koin definition that yields a DeliveryLocationFormDTOMapper from its empty constructor, so it
 * depends on no other entry in the scope and can be registered in any order.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryLocationFormDTOMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryLocationFormDTOMapperDefinition :
    Function2<Scope, DefinitionParameters, DeliveryLocationFormDTOMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DeliveryLocationFormDTOMapper {
        return DeliveryLocationFormDTOMapper()
    }
}
