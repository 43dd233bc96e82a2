/*
 * Builds a SaveUserIsLoggedInUseCase for Koin around the SharedPreferenceManager resolved from the
 * scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.profile.domain.SaveUserIsLoggedInUseCase
import ie.welvitec.welvitec_android.util.SharedPreferenceManager


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveUserIsLoggedInUseCaseProvider  : Function2<Scope, DefinitionParameters, SaveUserIsLoggedInUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SaveUserIsLoggedInUseCase {
        // GetIsUserLoggedInUseCaseProvider and the logout provider resolve this same type. Whether
        // they share one instance depends on how it is registered.
        val manager: SharedPreferenceManager = scope.get()
        return SaveUserIsLoggedInUseCase(manager)
    }
}
