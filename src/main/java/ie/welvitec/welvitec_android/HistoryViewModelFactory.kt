/*
 * Builds a HistoryViewModel for Koin from the previous-orders use case and AppSettings, both
 * resolved from the calling scope. It ignores the definition parameters and returns a new view
 * model on each call.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrdersUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.HistoryViewModel
import ie.welvitec.welvitec_android.model.AppSettings

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HistoryViewModelFactory : (Scope, DefinitionParameters) -> HistoryViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HistoryViewModel {
        return HistoryViewModel(scope.get<GetPreviousOrdersUseCase>(), scope.get<AppSettings>())
    }
}
