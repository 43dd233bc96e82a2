/*
 * Builds an UpdateDeliveryAddressFormUseCase for Koin from three dependencies resolved from the
 * scope: an address repository, a form DTO mapper and the coordinate-update use case.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryLocationFormDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateDeliveryAddressCoordinateUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateDeliveryAddressFormUseCase


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateDeliveryAddressFormUseCaseProvider  : Function2<Scope, DefinitionParameters, UpdateDeliveryAddressFormUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateDeliveryAddressFormUseCase {
        // The delivery-instructions provider resolves the same AddressRepository type. Whether
        // both share one instance depends on how the repository is registered.
        val repository: AddressRepository = scope.get()
        val mapper: DeliveryLocationFormDTOMapper = scope.get()
        // If UpdateDeliveryAddressCoordinateUseCaseProvider supplies this type, resolving it
        // creates a Geocoder. That provider must have been constructed with a di that can return a
        // context.
        val updateDeliveryAddressCoordinateUseCase: UpdateDeliveryAddressCoordinateUseCase = scope.get()
        return UpdateDeliveryAddressFormUseCase(repository, mapper, updateDeliveryAddressCoordinateUseCase)
    }
}
