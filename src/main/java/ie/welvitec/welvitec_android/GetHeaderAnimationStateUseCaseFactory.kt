/*
 * Builds GetHeaderAnimationStateUseCase around a GetMathAbsUseCase taken from the Koin scope. That
 * use case must be registered there, for example through GetMathAbsUseCaseFactory, and the
 * parameters are ignored.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetHeaderAnimationStateUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetMathAbsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHeaderAnimationStateUseCaseFactory :
    Function2<Scope, DefinitionParameters, GetHeaderAnimationStateUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = GetHeaderAnimationStateUseCase(
        scope.get<GetMathAbsUseCase>()
    )
}
