/*
 * Koin definition that creates a DeliveryTypeMapper with no constructor arguments and uses neither
 * the scope nor the definition parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.mappers.deliverytype.DeliveryTypeMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryTypeMapperDefinition : Function2<Scope, DefinitionParameters, DeliveryTypeMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeliveryTypeMapper {
        return DeliveryTypeMapper()
    }
}
