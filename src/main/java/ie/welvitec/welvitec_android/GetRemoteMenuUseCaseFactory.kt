/*
 * Builds a GetRemoteMenuUseCase over the MenuRepository resolved from the given Koin scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.MenuRepository
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRemoteMenuUseCaseFactory : Function2<Scope, DefinitionParameters, GetRemoteMenuUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetRemoteMenuUseCase {
        // Each call resolves the repository again and wraps it in a new use case.
        return GetRemoteMenuUseCase(scope.get<MenuRepository>())
    }
}
