/*
 * Builds a GetSavedDeliveryLocationsUseCase for Koin from a repository, a language use case and a
 * mapper, all resolved from the scope. In this package, the delivery-address-parameters and
 * saved-form providers both request this type.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.SavedDeliveryLocationMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeviceLanguageUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSavedDeliveryLocationsUseCaseProvider  : Function2<Scope, DefinitionParameters, GetSavedDeliveryLocationsUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetSavedDeliveryLocationsUseCase {
        // Each of these three lookups fails with Koin's resolution error if its type has no
        // reachable definition.
        val repository: AddressRepository = scope.get()
        val getDeviceLanguageUseCase: GetDeviceLanguageUseCase = scope.get()
        // The mapper is the third constructor argument, after the language use case, and the
        // argument order must match the constructor.
        val mapper: SavedDeliveryLocationMapper = scope.get()
        return GetSavedDeliveryLocationsUseCase(repository, getDeviceLanguageUseCase, mapper)
    }
}
