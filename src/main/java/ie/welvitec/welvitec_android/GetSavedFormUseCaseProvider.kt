/*
 * Builds a GetSavedFormUseCase for Koin around the GetSavedDeliveryLocationsUseCase from the
 * scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedFormUseCase


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSavedFormUseCaseProvider  : Function2<Scope, DefinitionParameters, GetSavedFormUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetSavedFormUseCase {
        // Resolving this type triggers its own definition. If
        // GetSavedDeliveryLocationsUseCaseProvider supplies it, that needs a repository, a
        // language use case and a mapper.
        val getSavedDeliveryLocationsUseCase: GetSavedDeliveryLocationsUseCase = scope.get()
        return GetSavedFormUseCase(getSavedDeliveryLocationsUseCase)
    }
}
