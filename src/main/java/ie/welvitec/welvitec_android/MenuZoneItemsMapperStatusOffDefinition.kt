/*
 * Koin definition that supplies MenuZoneItemsMapperStatusOff as a type separate from
 * MenuZoneItemsMapper, so each is requested by its own type; it is constructed without
 * dependencies.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapperStatusOff
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MenuZoneItemsMapperStatusOffDefinition : Function2<Scope, DefinitionParameters, MenuZoneItemsMapperStatusOff> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): MenuZoneItemsMapperStatusOff {
        return MenuZoneItemsMapperStatusOff()
    }
}
