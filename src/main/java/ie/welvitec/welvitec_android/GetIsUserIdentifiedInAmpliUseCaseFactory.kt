/*
 * Builds a GetIsUserIdentifiedInAmpliUseCase for a Koin scope and hands it the
 * SharedPreferenceRepository resolved there; the definition parameters go unused.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository
import ie.welvitec.welvitec_android.features.main.domain.usecases.GetIsUserIdentifiedInAmpliUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetIsUserIdentifiedInAmpliUseCaseFactory : Function2<Scope, DefinitionParameters, GetIsUserIdentifiedInAmpliUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetIsUserIdentifiedInAmpliUseCase {
        // The repository comes from the scope passed in, so the use case reads whatever instance
        // that scope provides.
        return GetIsUserIdentifiedInAmpliUseCase(scope.get<SharedPreferenceRepository>())
    }
}
