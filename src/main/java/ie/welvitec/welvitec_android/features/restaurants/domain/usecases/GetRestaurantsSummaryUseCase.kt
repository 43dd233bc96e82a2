package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

/**
 * The restaurant list: for delivery, the restaurants that deliver to the delivery location; for
 * collection, the pickup restaurants near the coordinates.
 */
class GetRestaurantsSummaryUseCase(
    private val getCollectionRestaurantsSummaryUseCase: GetCollectionRestaurantsSummaryUseCase,
    private val getDeliveryRestaurantsSummaryUseCase: GetDeliveryRestaurantsSummaryUseCase
) {
    /**
     * deliveryLocationId is required for delivery; without it the call fails.
     */
    suspend operator fun invoke(
        isDelivery: Boolean,
        lat: Double,
        lng: Double,
        deliveryLocationId: Int?
    ): List<RestaurantSummary> =
        if (isDelivery) {
            // A null id throws IllegalArgumentException with this message before the delivery
            // request is made.
            getDeliveryRestaurantsSummaryUseCase(
                requireNotNull(deliveryLocationId) { "A delivery list needs a delivery location" },
                lat,
                lng
            )
        } else {
            // Collection ignores deliveryLocationId, even when one is given.
            getCollectionRestaurantsSummaryUseCase(lat, lng)
        }
}
