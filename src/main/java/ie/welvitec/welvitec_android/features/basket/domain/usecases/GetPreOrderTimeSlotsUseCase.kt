package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot
import io.reactivex.Single

/**
 * The times an order can be placed ahead for, at a restaurant and for a delivery type (0
 * delivery, 1 collection).
 */
class GetPreOrderTimeSlotsUseCase(private val restaurantsRepository: RestaurantsRepository) {

    /**
     * Success holds the slots to offer; Error holds a message to show.
     */
    sealed class TimeSlotStatus {
        data class Success(val slots: List<DeliverySlot>) : TimeSlotStatus()
        data class Error(val message: String) : TimeSlotStatus()
    }

    /**
     * A failed request fails the Single without reaching TimeSlotStatusMapper.
     */
    operator fun invoke(physicalRestaurantId: Long, deliveryType: Int): Single<out TimeSlotStatus> =
        restaurantsRepository.getPreOrderTimeSlots(physicalRestaurantId, deliveryType)
            .flatMap(TimeSlotStatusMapper)
}
