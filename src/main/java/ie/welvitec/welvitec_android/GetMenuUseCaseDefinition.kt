/*
 * Koin definition that builds a GetMenuUseCase from the menu database service, the menu repository
 * and GetLocalMenuUseCase, all resolved from the scope in that constructor order.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.data.repository.MenuRepository
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetMenuUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMenuUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetMenuUseCase> {
    /**
     * GetConcessionStoresUseCaseDefinition resolves this use case, so a failure to resolve any of
     * these three types also breaks that definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetMenuUseCase(
                scope.get<MenuDBService>(),
                scope.get<MenuRepository>(),
            scope.get<GetLocalMenuUseCase>()
        )
}
