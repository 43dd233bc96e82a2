/*
 * Koin definition that builds a GetIsPerformanceDataSavedUseCase over the
 * SharedPreferenceRepository resolved from the Koin scope; parameters are unused.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.analytics.usecases.GetIsPerformanceDataSavedUseCase
import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetIsPerformanceDataSavedUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetIsPerformanceDataSavedUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetIsPerformanceDataSavedUseCase(scope.get<SharedPreferenceRepository>())
}
