/*
 * Builds a ClearUserIsIdentifiedInAmpliUseCase for a Koin scope by resolving its
 * SharedPreferenceRepository from that scope; the definition parameters are not read.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository
import ie.welvitec.welvitec_android.features.main.domain.usecases.ClearUserIsIdentifiedInAmpliUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearUserIsIdentifiedInAmpliUseCaseFactory : Function2<Scope, DefinitionParameters, ClearUserIsIdentifiedInAmpliUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ClearUserIsIdentifiedInAmpliUseCase {
        // The lookup goes through the caller's scope, so if no SharedPreferenceRepository
        // definition is registered there, Koin throws here instead of passing null.
        return ClearUserIsIdentifiedInAmpliUseCase(scope.get<SharedPreferenceRepository>())
    }
}
