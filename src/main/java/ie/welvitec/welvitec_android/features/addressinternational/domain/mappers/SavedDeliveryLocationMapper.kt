package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationsDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocations

/** The server's answer with the saved delivery locations as the domain's SavedDeliveryLocations. */
class SavedDeliveryLocationMapper(private val deliveryLocationMapper: DeliveryLocationMapper) {
    /**
     * The two skip flags pass through unchanged; locations keep the server's order, and an empty
     * list gives an empty result.
     */
    fun map(input: SavedDeliveryLocationsDto): SavedDeliveryLocations = SavedDeliveryLocations(
        skipToDeliveryRestaurantsScreen = input.skipToDeliveryRestaurantsScreen,
        skipToPickupRestaurantsScreen = input.skipToPickupRestaurantsScreen,
        deliveryLocations = input.deliveryLocations.map { deliveryLocationMapper.map(it) }
    )
}
