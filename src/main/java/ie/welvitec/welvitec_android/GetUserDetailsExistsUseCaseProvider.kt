/*
 * Builds a GetUserDetailsExistsUseCase for Koin from the AppSettings resolved in the scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.main.domain.usecases.GetUserDetailsExistsUseCase
import ie.welvitec.welvitec_android.model.AppSettings


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserDetailsExistsUseCaseProvider  : Function2<Scope, DefinitionParameters, GetUserDetailsExistsUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserDetailsExistsUseCase {
        // Unlike GetDeliveryAddressParametersUseCaseProvider, which takes settings through di,
        // this provider needs AppSettings registered in Koin.
        val settings: AppSettings = scope.get()
        return GetUserDetailsExistsUseCase(settings)
    }
}
