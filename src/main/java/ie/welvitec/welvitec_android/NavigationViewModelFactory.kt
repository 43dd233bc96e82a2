/*
 * Supplies Koin with a NavigationViewModel built from the back-button tracking event and
 * AppSettings, both taken from the scope being resolved. It does not use any definition
 * parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.main.domain.analytics.BackButtonClickedTrackingEvent
import ie.welvitec.welvitec_android.features.main.model.NavigationViewModel
import ie.welvitec.welvitec_android.model.AppSettings

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NavigationViewModelFactory : (Scope, DefinitionParameters) -> NavigationViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NavigationViewModel {
        return NavigationViewModel(
            scope.get<BackButtonClickedTrackingEvent>(),
            scope.get<AppSettings>()
        )
    }
}
