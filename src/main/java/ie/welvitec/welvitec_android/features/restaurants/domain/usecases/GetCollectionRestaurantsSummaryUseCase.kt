/*
 * Fetches collection restaurant summaries near a coordinate from the repository and maps the
 * response's data into a list of RestaurantSummary.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.CollectionRestaurantSummaryMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

class GetCollectionRestaurantsSummaryUseCase(
    val restaurantsRepository: RestaurantsRepository,
    private val collectionRestaurantSummaryMapper: CollectionRestaurantSummaryMapper,
) {
    suspend operator fun invoke(
        latitude: Double,
        longitude: Double,
    ): List<RestaurantSummary> {
        // Latitude and longitude go to the repository unchanged and in the same order. No
        // exception from this call or from the mapper is caught, so any failure reaches the
        // caller.
        val responseModel = restaurantsRepository.getCollectionRestaurantsSummaries(latitude, longitude)
        return collectionRestaurantSummaryMapper.map(responseModel.data)
    }
}
