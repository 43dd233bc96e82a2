package ie.welvitec.welvitec_android.features.restaurants.domain.mappers

import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantSummaryDTO
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

class DeliveryRestaurantSummaryMapper {

    fun map(input: List<DeliveryRestaurantSummaryDTO>): List<RestaurantSummary> = input.map {
        // The server's isUserOutsideDeliveryZone is kept, so a restaurant outside the zone is
        // still listed. The adapter then adds the outside-zone note to its info line.
        RestaurantSummary(
            virtualRestaurantId = it.virtualRestaurantId,
            physicalRestaurantId = it.physicalRestaurantId,
            name = it.name,
            menuId = it.menuId,
            menuUrl = it.menuUrl,
            versionGuid = it.versionGuid,
            hasConcessionStore = it.hasConcessionStore,
            isUserOutsideDeliveryZone = it.isUserOutsideDeliveryZone,
            skipToThisRestaurant = it.skipToThisRestaurant,
            cuisineTypes = it.cuisineTypes.toCuisineTypes(),
            distance = it.distance,
            isDelivery = true
        )
    }
}
