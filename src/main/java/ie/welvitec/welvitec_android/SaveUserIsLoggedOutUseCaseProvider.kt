/*
 * Builds a SaveUserIsLoggedOutUseCase for Koin around the SharedPreferenceManager resolved from
 * the scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.profile.domain.SaveUserIsLoggedOutUseCase
import ie.welvitec.welvitec_android.util.SharedPreferenceManager


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveUserIsLoggedOutUseCaseProvider  : Function2<Scope, DefinitionParameters, SaveUserIsLoggedOutUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SaveUserIsLoggedOutUseCase {
        // This is the same type the login-state providers resolve, so all three use cases depend
        // on one shared preference definition.
        val manager: SharedPreferenceManager = scope.get()
        return SaveUserIsLoggedOutUseCase(manager)
    }
}
