/*
 * Builds a GetOrderStatusUseCase from an OrderRepository and an OrderStatusMapper, both resolved
 * in the given Koin scope, without reading the definition parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.OrderRepository
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderStatusMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetOrderStatusUseCaseFactory : Function2<Scope, DefinitionParameters, GetOrderStatusUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetOrderStatusUseCase {
        // The constructor arguments are positional, with the repository before the mapper.
        return GetOrderStatusUseCase(scope.get<OrderRepository>(), scope.get<OrderStatusMapper>())
    }
}
