/*
 * Koin definition that builds a GetConcessionStoresUseCase on top of GetMenuUseCase, so resolving
 * it also resolves the menu use case and that use case's dependencies.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetMenuUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetConcessionStoresUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetConcessionStoresUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetConcessionStoresUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetConcessionStoresUseCase(
            scope.get<GetMenuUseCase>()
        )
}
