package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryLocationFormDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryLocationForm
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto

/** A filled address form as the body that saves it. */
class DeliveryLocationFormDTOMapper {
    /**
     * A null deliveryLocationId is sent as null, as for a new location; a form without coordinates
     * sends null coordinates rather than a default point.
     */
    fun map(input: DeliveryLocationForm): DeliveryLocationFormDto = DeliveryLocationFormDto(
        deliveryLocationId = input.deliveryLocationId,
        addressFields = input.addressFields,
        coordinates = input.coordinates?.let { CoordinatesDto(it.latitude, it.longitude) },
        countryCode = input.countryCode,
        deliveryInstructions = input.deliveryInstructions
    )
}
