/*
 * Koin definition that creates an ItemsPurchasedMapper with no constructor arguments and uses
 * neither the scope nor the definition parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.ItemsPurchasedMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ItemsPurchasedMapperDefinition : Function2<Scope, DefinitionParameters, ItemsPurchasedMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ItemsPurchasedMapper {
        return ItemsPurchasedMapper()
    }
}
