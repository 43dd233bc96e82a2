/*
 * Koin definition that creates ProfileViewModel with four dependencies resolved from the scope:
 * the logged-out use case, ClearUserIsIdentifiedInAmpliUseCase, the identify-user tracking event
 * and AppSettings.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.main.domain.analytics.IdentifyUserTrackingEvent
import ie.welvitec.welvitec_android.features.main.domain.usecases.ClearUserIsIdentifiedInAmpliUseCase
import ie.welvitec.welvitec_android.features.profile.domain.SaveUserIsLoggedOutUseCase
import ie.welvitec.welvitec_android.features.profile.view.ProfileViewModel
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileViewModel> {
    /**
     * Injection parameters are ignored, and each dependency needs a Koin binding or creation
     * fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ProfileViewModel(scope.get<SaveUserIsLoggedOutUseCase>(), scope.get<ClearUserIsIdentifiedInAmpliUseCase>(), scope.get<IdentifyUserTrackingEvent>(), scope.get<AppSettings>())
}
