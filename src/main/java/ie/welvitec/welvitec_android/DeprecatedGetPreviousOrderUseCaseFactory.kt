/*
 * Builds a DeprecatedGetPreviousOrderUseCase for a Koin scope from the OrderRestServiceRx found in
 * that scope, ignoring the definition parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedGetPreviousOrderUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As a Function2 of scope and parameters, this object can be passed where a Koin definition lambda
 * is expected.
 */
internal object DeprecatedGetPreviousOrderUseCaseFactory : Function2<Scope, DefinitionParameters, DeprecatedGetPreviousOrderUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): DeprecatedGetPreviousOrderUseCase {
        return DeprecatedGetPreviousOrderUseCase(scope.get<OrderRestServiceRx>())
    }
}
