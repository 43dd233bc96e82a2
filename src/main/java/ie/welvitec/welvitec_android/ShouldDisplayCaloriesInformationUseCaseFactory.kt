/*
 * Creates ShouldDisplayCaloriesInformationUseCase from getAppSettings on the constructor's di.
 * Because the Koin scope and the parameters are not read, this factory needs that di instance when
 * it is constructed.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.menu.domain.usecases.ShouldDisplayCaloriesInformationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ShouldDisplayCaloriesInformationUseCaseFactory(private val di: DI) :
    Function2<Scope, DefinitionParameters, ShouldDisplayCaloriesInformationUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = ShouldDisplayCaloriesInformationUseCase(
        di.getAppSettings()
    )
}
