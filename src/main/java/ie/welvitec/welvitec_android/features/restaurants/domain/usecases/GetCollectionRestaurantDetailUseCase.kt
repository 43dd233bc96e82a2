package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.CollectionRestaurantDetailMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt

/**
 * Loads one collection restaurant's details by physical id and maps them into a RestaurantKt.
 */
class GetCollectionRestaurantDetailUseCase(
    private val restaurantDetailMapper: CollectionRestaurantDetailMapper,
    private val restaurantsRepository: RestaurantsRepository,
) {
    suspend operator fun invoke(physicalRestaurantId: Long, distance: Double): RestaurantKt {
        // Long.toInt() keeps only the low 32 bits, so an id outside the Int range becomes a
        // different id rather than failing.
        val responseModel = restaurantsRepository.getCollectionRestaurantDetails(physicalRestaurantId.toInt())
        // data throws on a failed response or a missing body; distance is passed through to the
        // mapper unchanged.
        return restaurantDetailMapper.map(responseModel.data, distance)
    }
}
