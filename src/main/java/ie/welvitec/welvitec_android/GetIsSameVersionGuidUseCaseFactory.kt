/*
 * Builds a GetIsSameVersionGuidUseCase around the MenuDBService resolved from the given Koin
 * scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetIsSameVersionGuidUseCaseFactory : Function2<Scope, DefinitionParameters, GetIsSameVersionGuidUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetIsSameVersionGuidUseCase {
        // Every invoke constructs a new use case, and the parameters argument plays no part in it.
        return GetIsSameVersionGuidUseCase(scope.get<MenuDBService>())
    }
}
