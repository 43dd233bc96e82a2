/*
 * Resolves the full detail of a restaurant for a delivery or collection order. It picks
 * coordinates (the given ones or the last saved location) and fetches the restaurant summaries for
 * that mode. It matches a summary by virtual id for delivery or by physical id for collection,
 * falling back to the first summary. It then calls the delivery or collection detail use case,
 * passing along that summary's distance.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.model.AppSettings

class GetRestaurantDetailByIdUseCase(
    private val getRestaurantsSummaryUseCase: GetRestaurantsSummaryUseCase,
    private val getCollectionRestaurantDetailUseCase: GetCollectionRestaurantDetailUseCase,
    private val getDeliveryRestaurantDetailUseCase: GetDeliveryRestaurantDetailUseCase,
    private val appSettings: AppSettings
) {

    suspend operator fun invoke(
        isDelivery: Boolean,
        latitude: Double?,
        longitude: Double?,
        deliveryLocationId: Int?,
        physicalRestaurantId: Int,
        virtualRestaurantId: Int
    ): RestaurantKt {
        val mLat: Double
        val mLng: Double
        // Both coordinates must be non-null to be used; if either is missing, both come from
        // appSettings.lastLocation, so a given latitude is never paired with the saved longitude.
        if (latitude != null && longitude != null) {
            mLat = latitude
            mLng = longitude
        } else {
            mLat = appSettings.lastLocation.latitude
            mLng = appSettings.lastLocation.longitude
        }

        val restaurantsList = getRestaurantsSummaryUseCase(
            isDelivery = isDelivery,
            lat = mLat,
            lng = mLng,
            deliveryLocationId = deliveryLocationId
        )
        var restaurantSummary: RestaurantSummary?
        if (isDelivery) {
            restaurantSummary = restaurantsList.find { it.virtualRestaurantId == virtualRestaurantId }
        } else {
            restaurantSummary = restaurantsList.find { it.physicalRestaurantId == physicalRestaurantId }
        }
        // No matching restaurant: use the first one returned
        if (restaurantSummary == null) {
            // first() throws NoSuchElementException when the summary list is empty.
            restaurantSummary = restaurantsList.first()
        }
        return if (isDelivery) {
            // deliveryLocationId is asserted non-null here, so a delivery call with a null id
            // throws only after the summaries have already been fetched.
            getDeliveryRestaurantDetailUseCase.invoke(
                virtualRestaurantId = restaurantSummary.virtualRestaurantId.toLong(),
                deliveryLocationId = deliveryLocationId!!,
                distance = restaurantSummary.distance
            )
        } else {
            getCollectionRestaurantDetailUseCase.invoke(
                physicalRestaurantId = restaurantSummary.physicalRestaurantId.toLong(),
                distance = restaurantSummary.distance
            )
        }
    }

}
