package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantDetailsDTO
import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.DeliveryRestaurantDetailMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt

class GetDeliveryRestaurantDetailUseCase(
    private val restaurantDetailMapper: DeliveryRestaurantDetailMapper,
    private val restaurantsRepository: RestaurantsRepository,
) {
    suspend operator fun invoke(virtualRestaurantId: Long, deliveryLocationId: Int, distance: Double): RestaurantKt {
        // The Long id is narrowed to Int, so ids beyond the Int range silently map to another id.
        val responseModel = restaurantsRepository.getDeliveryRestaurantDetails(virtualRestaurantId.toInt(), deliveryLocationId)
        // The cast throws when data is null or not a DeliveryRestaurantDetailsDTO, so a failed or
        // differently shaped response surfaces as an exception.
        return restaurantDetailMapper.map(responseModel.data as DeliveryRestaurantDetailsDTO, distance)
    }
}
