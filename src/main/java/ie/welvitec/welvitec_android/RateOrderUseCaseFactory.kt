/*
 * Builds a RateOrderUseCase over the OrderRestServiceRx resolved from the given Koin scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.RateOrderUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RateOrderUseCaseFactory : Function2<Scope, DefinitionParameters, RateOrderUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): RateOrderUseCase {
        // The definition parameters are not read; only the scope supplies dependencies.
        return RateOrderUseCase(scope.get<OrderRestServiceRx>())
    }
}
