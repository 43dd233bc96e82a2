/*
 * Builds an UpdateDeliveryInstructionsUseCase for Koin from the AddressRepository and a
 * DeliveryInstructionsDTOMapper, both resolved from the scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryInstructionsDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateDeliveryInstructionsUseCase


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateDeliveryInstructionsUseCaseProvider  : Function2<Scope, DefinitionParameters, UpdateDeliveryInstructionsUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateDeliveryInstructionsUseCase {
        // The address form provider resolves the same AddressRepository type.
        val repository: AddressRepository = scope.get()
        // This mapper type differs from the DeliveryLocationFormDTOMapper used for the address
        // form, so each needs its own definition.
        val mapper: DeliveryInstructionsDTOMapper = scope.get()
        return UpdateDeliveryInstructionsUseCase(repository, mapper)
    }
}
