/*
 * Builds a SetUserIsIdentifiedInAmpliUseCase for a Koin scope around the
 * SharedPreferenceRepository found there, ignoring the definition parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository
import ie.welvitec.welvitec_android.features.main.domain.usecases.SetUserIsIdentifiedInAmpliUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetUserIsIdentifiedInAmpliUseCaseFactory : Function2<Scope, DefinitionParameters, SetUserIsIdentifiedInAmpliUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SetUserIsIdentifiedInAmpliUseCase {
        // The Get and Clear counterparts resolve the same repository type from the scope, so all
        // three work through whatever SharedPreferenceRepository that scope returns.
        return SetUserIsIdentifiedInAmpliUseCase(scope.get<SharedPreferenceRepository>())
    }
}
