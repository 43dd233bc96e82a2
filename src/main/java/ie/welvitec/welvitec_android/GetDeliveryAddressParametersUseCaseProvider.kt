/*
 * Builds a GetDeliveryAddressParametersUseCase for Koin. It combines AppSettings, taken through
 * the di given to the constructor, with a GetSavedDeliveryLocationsUseCase resolved from the
 * current scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase
import ie.welvitec.welvitec_android.model.AppSettings


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class GetDeliveryAddressParametersUseCaseProvider(private val di: DI) : Function2<Scope, DefinitionParameters, GetDeliveryAddressParametersUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetDeliveryAddressParametersUseCase {
        // AppSettings come through di, not scope.get(), so this line does not look up any
        // AppSettings definition in the scope.
        val settings: AppSettings = di.getAppSettings()
        // If this scope has no matching definition, Koin's resolution error stops construction
        // here.
        val getSavedDeliveryLocationsUseCase: GetSavedDeliveryLocationsUseCase = scope.get()
        return GetDeliveryAddressParametersUseCase(settings, getSavedDeliveryLocationsUseCase)
    }
}
