/*
 * Maps a time-slot server response to a TimeSlotStatus for use in flatMap. A successful response
 * becomes Success with its slot list, and any other response becomes Error with the developer
 * message.
 */
package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import ie.welvitec.welvitec_android.util.extensions.isSuccessfulResponse
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal object TimeSlotStatusMapper : Function<ResponseServerModel<List<DeliverySlot>>, SingleSource<out GetPreOrderTimeSlotsUseCase.TimeSlotStatus>> {
    override fun apply(response: ResponseServerModel<List<DeliverySlot>>): SingleSource<out GetPreOrderTimeSlotsUseCase.TimeSlotStatus> {
        return if (response.isSuccessfulResponse() ) {
            Single.just(GetPreOrderTimeSlotsUseCase.TimeSlotStatus.Success(response.data))
        } else Single.just(GetPreOrderTimeSlotsUseCase.TimeSlotStatus.Error(response.developerMessage))
    }
}
