package ie.welvitec.welvitec_android.features.restaurants.domain.mappers

import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantSummaryDTO
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

class CollectionRestaurantSummaryMapper {

    /**
     * A collection restaurant has no delivery zone, so the user is never outside it.
     */
    fun map(input: List<PickupRestaurantSummaryDTO>): List<RestaurantSummary> = input.map {
        // Each DTO gives one summary, in input order, and an empty input gives an empty list. A
        // null cuisine list becomes an empty list.
        RestaurantSummary(
            virtualRestaurantId = it.virtualRestaurantId,
            physicalRestaurantId = it.physicalRestaurantId,
            name = it.name,
            menuId = it.menuId,
            menuUrl = it.menuUrl,
            versionGuid = it.versionGuid,
            hasConcessionStore = it.hasConcessionStore,
            isUserOutsideDeliveryZone = false,
            skipToThisRestaurant = it.skipToThisRestaurant,
            cuisineTypes = it.cuisineTypes.toCuisineTypes(),
            distance = it.distance,
            isDelivery = false
        )
    }
}
