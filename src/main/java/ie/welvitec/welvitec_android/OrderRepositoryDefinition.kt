package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.repository.OrderRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * OrderRestServiceRx must be bound in Koin for this to resolve; the parameters go unused.
 */
internal object OrderRepositoryDefinition : Function2<Scope, DefinitionParameters, OrderRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderRepository {
        return OrderRepository(scope.get<OrderRestServiceRx>())
    }
}
