package ie.welvitec.welvitec_android.features.restaurants.domain.mappers

import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantDetailsResponseDTO
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt

class CollectionRestaurantDetailMapper {

    /**
     * A collection order has no delivery fee; distance comes from the restaurant's summary.
     */
    fun map(input: PickupRestaurantDetailsResponseDTO, distance: Double): RestaurantKt = with(input) {
        // A missing menuId or versionGuid becomes an empty string, because RestaurantKt holds both
        // as non-null. menuUrl and taxType stay nullable.
        RestaurantKt(
            virtualRestaurantId = virtualRestaurantId,
            physicalRestaurantId = physicalRestaurantId,
            name = name,
            menuId = menuId.orEmpty(),
            menuUrl = menuUrl,
            versionGuid = versionGuid.orEmpty(),
            shouldDisplayTax = shouldDisplayTax,
            taxType = taxType,
            deliveryFee = 0.0,
            onlineOrderingFee = onlineOrderingFee,
            distance = distance,
            isDelivery = false
        )
    }
}
