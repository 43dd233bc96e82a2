/*
 * Koin definition that creates a GetFormattedPercentageUseCase with no dependencies.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetFormattedPercentageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFormattedPercentageUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetFormattedPercentageUseCase> {
    /**
     * Nothing is read from the scope or the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetFormattedPercentageUseCase()
}
