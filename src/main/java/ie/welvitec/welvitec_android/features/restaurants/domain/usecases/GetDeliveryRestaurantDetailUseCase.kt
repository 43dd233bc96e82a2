/*
 * Fetches the detail of one delivery restaurant for a delivery location and maps it into a
 * RestaurantKt, together with the distance the caller supplies.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.DeliveryRestaurantDetailMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt

class GetDeliveryRestaurantDetailUseCase(
    private val restaurantDetailMapper: DeliveryRestaurantDetailMapper,
    private val restaurantsRepository: RestaurantsRepository,
) {
    suspend operator fun invoke(virtualRestaurantId: Long, deliveryLocationId: Int, distance: Double): RestaurantKt {
        // toInt keeps only the low 32 bits of the Long id, so an id of 2147483648 reaches the
        // repository as -2147483648.
        val responseModel = restaurantsRepository.getDeliveryRestaurantDetails(virtualRestaurantId.toInt(), deliveryLocationId)
        // data throws on a failed response or a missing body, so either surfaces as an exception.
        return restaurantDetailMapper.map(responseModel.data, distance)
    }
}
