package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt

/**
 * A restaurant's details, found again in the restaurant list for the given place: delivery
 * matches the virtual restaurant id, collection the physical one. When the restaurant is not in
 * the list, the first restaurant of the list is taken (an empty list fails).
 */
class GetRestaurantDetailUseCase(
    private val getRestaurantsSummaryUseCase: GetRestaurantsSummaryUseCase,
    private val getCollectionRestaurantDetailUseCase: GetCollectionRestaurantDetailUseCase,
    private val getDeliveryRestaurantDetailUseCase: GetDeliveryRestaurantDetailUseCase
) {
    suspend operator fun invoke(
        isDelivery: Boolean,
        latitude: Double,
        longitude: Double,
        deliveryLocationId: Int?,
        physicalRestaurantId: Int,
        virtualRestaurantId: Int
    ): RestaurantKt {
        val restaurants = getRestaurantsSummaryUseCase(isDelivery, latitude, longitude, deliveryLocationId)
        val restaurant = restaurants.find {
            if (isDelivery) it.virtualRestaurantId == virtualRestaurantId else it.physicalRestaurantId == physicalRestaurantId
        } ?: restaurants.first()
        return if (isDelivery) {
            getDeliveryRestaurantDetailUseCase(
                virtualRestaurantId = restaurant.virtualRestaurantId.toLong(),
                deliveryLocationId = requireNotNull(deliveryLocationId) { "A delivery restaurant needs a delivery location" },
                distance = restaurant.distance
            )
        } else {
            getCollectionRestaurantDetailUseCase(
                physicalRestaurantId = restaurant.physicalRestaurantId.toLong(),
                distance = restaurant.distance
            )
        }
    }
}
