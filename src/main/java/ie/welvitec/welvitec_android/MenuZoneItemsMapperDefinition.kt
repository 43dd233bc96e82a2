/*
 * Koin definition for MenuZoneItemsMapper, built directly with no constructor arguments, so it
 * needs no other registered definition to resolve.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MenuZoneItemsMapperDefinition : Function2<Scope, DefinitionParameters, MenuZoneItemsMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MenuZoneItemsMapper {
        return MenuZoneItemsMapper()
    }
}
