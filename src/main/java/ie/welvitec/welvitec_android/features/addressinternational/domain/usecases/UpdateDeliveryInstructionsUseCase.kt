package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryInstructionsDTOMapper

/**
 * Registered with the other address use cases; nothing in the app changes a location's delivery
 * instructions yet, so it declares no operation.
 */
@Suppress("unused")
class UpdateDeliveryInstructionsUseCase(
    private val addressRepository: AddressRepository,
    private val deliveryInstructionsDTOMapper: DeliveryInstructionsDTOMapper
)
