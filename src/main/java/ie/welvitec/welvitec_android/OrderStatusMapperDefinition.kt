/*
 * Koin definition that builds an OrderStatusMapper with its empty constructor and needs nothing
 * else from the scope to resolve.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderStatusMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderStatusMapperDefinition : Function2<Scope, DefinitionParameters, OrderStatusMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderStatusMapper {
        return OrderStatusMapper()
    }
}
