package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.features.addressinternational.domain.model.Coordinates
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto

/** The domain's Coordinates as a CoordinatesDto. */
class CoordinatesDtoMapper {
    /**
     * Copies both values as they are; nothing is rounded or range-checked.
     */
    fun map(input: Coordinates): CoordinatesDto = CoordinatesDto(
        latitude = input.latitude,
        longitude = input.longitude
    )
}
