/*
 * Koin definition that builds a GetPreviousOrderUseCase from OrderRestServiceRx and
 * PreviousOrderMapper, both resolved from the scope; parameters are ignored.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetPreviousOrderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPreviousOrderUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetPreviousOrderUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetPreviousOrderUseCase(
            scope.get<OrderRestServiceRx>(),
            scope.get<PreviousOrderMapper>()
        )
}
