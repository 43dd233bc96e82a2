/*
 * Assembles a MainActivityViewModel for Koin by resolving a user-identification tracking event,
 * the 3DS client-secret use case, the remember-user check and AppSettings from the scope. The
 * definition parameters are never read, and a fresh view model is built on every invocation.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.login.domain.usecases.ShouldUserNotBeRememberedUseCase
import ie.welvitec.welvitec_android.features.main.domain.analytics.IdentifyUserTrackingEvent
import ie.welvitec.welvitec_android.features.main.domain.usecases.Handle3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.main.model.MainActivityViewModel
import ie.welvitec.welvitec_android.model.AppSettings

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainActivityViewModelFactory : (Scope, DefinitionParameters) -> MainActivityViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainActivityViewModel {
        // Arguments are passed by position, so their order must match the constructor. If any type
        // has no definition in the scope, its get call fails before construction starts.
        return MainActivityViewModel(
            scope.get<IdentifyUserTrackingEvent>(),
            scope.get<Handle3DSClientSecretUseCase>(),
            scope.get<ShouldUserNotBeRememberedUseCase>(),
            scope.get<AppSettings>()
        )
    }
}
