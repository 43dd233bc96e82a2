/*
 * Fetches delivery restaurant summaries for a delivery location and a coordinate, then maps the
 * response's data into RestaurantSummary items, with no distance passed to the mapper.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.DeliveryRestaurantSummaryMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

class GetDeliveryRestaurantsSummaryUseCase(
    val restaurantsRepository: RestaurantsRepository,
    private val deliveryRestaurantSummaryMapper: DeliveryRestaurantSummaryMapper,
) {
    suspend operator fun invoke(deliveryLocationId: Int, latitude: Double, longitude: Double): List<RestaurantSummary> {
        // No exception from the repository call or from the mapper is caught here, so failures
        // propagate to whoever invokes this use case.
        val responseModel = restaurantsRepository.getDeliveryRestaurantsSummaries(deliveryLocationId, latitude, longitude)
        return deliveryRestaurantSummaryMapper.map(responseModel.data)
    }
}
