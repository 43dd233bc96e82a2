/*
 * Builds a GetIsFormValidUseCase for Koin without resolving anything from the scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetIsFormValidUseCase


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetIsFormValidUseCaseProvider  : Function2<Scope, DefinitionParameters, GetIsFormValidUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetIsFormValidUseCase {
        // A new instance is constructed on each invoke.
        return GetIsFormValidUseCase()
    }
}
