/*
 * Creates a GetMathAbsUseCase with no dependencies, ignoring both the scope and the definition
 * parameters, so nothing needs to be registered first.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetMathAbsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMathAbsUseCaseFactory :
    Function2<Scope, DefinitionParameters, GetMathAbsUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = GetMathAbsUseCase()
}
