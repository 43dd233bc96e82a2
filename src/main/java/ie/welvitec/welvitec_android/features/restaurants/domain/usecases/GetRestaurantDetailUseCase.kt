package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * A restaurant's details, found again in the restaurant list for the given place, as
 * GetRestaurantDetailByIdUseCase finds them.
 */
class GetRestaurantDetailUseCase(
    getRestaurantsSummaryUseCase: GetRestaurantsSummaryUseCase,
    getCollectionRestaurantDetailUseCase: GetCollectionRestaurantDetailUseCase,
    getDeliveryRestaurantDetailUseCase: GetDeliveryRestaurantDetailUseCase
) {
    /**
     * AppSettings comes from the singleton, not from the constructor, so this use case always
     * works with the app-wide instance.
     */
    private val byId = GetRestaurantDetailByIdUseCase(
        getRestaurantsSummaryUseCase, getCollectionRestaurantDetailUseCase, getDeliveryRestaurantDetailUseCase, AppSettings.getInstance()
    )

    /**
     * The arguments pass through unchanged and in the same order. Any exception from the lookup
     * reaches the caller.
     */
    suspend operator fun invoke(
        isDelivery: Boolean,
        latitude: Double,
        longitude: Double,
        deliveryLocationId: Int?,
        physicalRestaurantId: Int,
        virtualRestaurantId: Int
    ): RestaurantKt = byId(isDelivery, latitude, longitude, deliveryLocationId, physicalRestaurantId, virtualRestaurantId)
}
