package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto

/**
 * A saved delivery location as the DeliveryAddressDto the restaurant list is opened for (kept in
 * AppSettings as the current address).
 */
class DeliveryAddressDTOMapper(private val coordinatesDtoMapper: CoordinatesDtoMapper) {
    /**
     * Only the id and coordinates are set; every other field keeps the value the no-argument
     * constructor gives it.
     */
    fun map(input: SavedDeliveryLocation): DeliveryAddressDto = DeliveryAddressDto().apply {
        deliveryLocationId = input.deliveryLocationId
        coordinates = coordinatesDtoMapper.map(input.coordinates)
    }
}
