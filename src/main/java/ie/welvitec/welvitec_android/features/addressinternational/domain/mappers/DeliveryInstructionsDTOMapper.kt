package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

/**
 * Maps a location's delivery instructions for UpdateDeliveryInstructionsUseCase. Nothing in the
 * app changes delivery instructions yet, so it declares no mapping.
 */
class DeliveryInstructionsDTOMapper
