/*
 * Builds a GetConcessionStoreUseCase for Koin from no dependencies, so resolving it never needs
 * other entries in the scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetConcessionStoreUseCase


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetConcessionStoreUseCaseProvider  : Function2<Scope, DefinitionParameters, GetConcessionStoreUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetConcessionStoreUseCase {
        // A new instance is constructed on each invoke.
        return GetConcessionStoreUseCase()
    }
}
