/*
 * Builds a DeprecatedSubmitOrderUseCase from two dependencies resolved in the given Koin scope;
 * the definition parameters are ignored.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedSubmitOrderUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeprecatedSubmitOrderUseCaseFactory : Function2<Scope, DefinitionParameters, DeprecatedSubmitOrderUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): DeprecatedSubmitOrderUseCase {
        // The arguments are positional: the REST service comes first and the OrderMapper second,
        // and both are looked up again on every invoke.
        return DeprecatedSubmitOrderUseCase(scope.get<OrderRestServiceRx>(), scope.get<OrderMapper>())
    }
}
