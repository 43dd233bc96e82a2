/*
 * Assembles a GetIsUserLoggedInUseCase for Koin from two dependencies resolved from the scope: the
 * SharedPreferenceManager and GetUserDetailsExistsUseCase.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.main.domain.usecases.GetUserDetailsExistsUseCase
import ie.welvitec.welvitec_android.features.profile.domain.GetIsUserLoggedInUseCase
import ie.welvitec.welvitec_android.util.SharedPreferenceManager


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetIsUserLoggedInUseCaseProvider  : Function2<Scope, DefinitionParameters, GetIsUserLoggedInUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetIsUserLoggedInUseCase {
        val manager: SharedPreferenceManager = scope.get()
        // If GetUserDetailsExistsUseCaseProvider builds this type, resolving it in turn requires
        // AppSettings in the scope.
        val getUserDetailsExistsUseCase: GetUserDetailsExistsUseCase = scope.get()
        return GetIsUserLoggedInUseCase(manager, getUserDetailsExistsUseCase)
    }
}
