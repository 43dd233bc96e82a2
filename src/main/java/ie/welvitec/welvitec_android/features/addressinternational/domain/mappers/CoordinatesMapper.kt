package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.features.addressinternational.domain.model.Coordinates
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto

/** CoordinatesDto as the domain's Coordinates. */
class CoordinatesMapper {
    /**
     * The values pass through unchanged, with no rounding or range check.
     */
    fun map(input: CoordinatesDto): Coordinates = Coordinates(
        latitude = input.latitude,
        longitude = input.longitude
    )
}
