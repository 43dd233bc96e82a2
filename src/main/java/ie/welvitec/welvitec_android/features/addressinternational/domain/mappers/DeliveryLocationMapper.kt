package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation

/** One saved delivery location from the server as the domain's SavedDeliveryLocation. */
class DeliveryLocationMapper(private val coordinatesMapper: CoordinatesMapper) {
    /**
     * Every field is copied as the server sent it; only the coordinates go through a mapper. The
     * display lines are not rebuilt from addressFields, so they stay in the language of the
     * request.
     */
    fun map(input: SavedDeliveryLocationDto): SavedDeliveryLocation = SavedDeliveryLocation(
        deliveryLocationId = input.deliveryLocationId,
        addressFields = input.addressFields,
        autoSelectThisLocation = input.autoSelectThisLocation,
        coordinates = coordinatesMapper.map(input.coordinates),
        countryCode = input.countryCode,
        deliveryInstructions = input.deliveryInstructions,
        isCustomAddress = input.isCustomAddress,
        isDisplayed = input.isDisplayed,
        singleLineDisplay = input.singleLineDisplay,
        twoLinesDisplay = input.twoLinesDisplay
    )
}
