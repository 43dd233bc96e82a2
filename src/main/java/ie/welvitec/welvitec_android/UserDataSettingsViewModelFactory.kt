/*
 * Creates a UserDataSettingsViewModel from the auto-logout check and AppSettings resolved in the
 * Koin scope. It ignores definition parameters and returns a new instance on each call.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.gdpr.view.UserDataSettingsViewModel
import ie.welvitec.welvitec_android.features.login.domain.usecases.IsAutoLogoutEnabledUseCase
import ie.welvitec.welvitec_android.model.AppSettings

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserDataSettingsViewModelFactory : (Scope, DefinitionParameters) -> UserDataSettingsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserDataSettingsViewModel {
        // If either dependency lacks a definition in the scope, creation fails at its get call.
        return UserDataSettingsViewModel(
            scope.get<IsAutoLogoutEnabledUseCase>(),
            scope.get<AppSettings>()
        )
    }
}
