/*
 * Builds the info row for when an order is expected to finish. It uses a collection or delivery
 * time title and a clock icon, with the given time text or, if that is null, a date formatted from
 * the long value.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData

import java.text.DateFormat
import java.util.Locale

class MapExpectedCompletedTimeUseCase {

    operator fun invoke(
        expectedCompletedTime: String?,
        expectedCompletedTimeLong: Long,
        deliveryType: DeliveryType
    ): OrderInfoItemData {

        val title = when (deliveryType) {
            is DeliveryType.Collect -> R.string.collection_time
            is DeliveryType.Delivery -> R.string.delivery_time
        }

        val time = expectedCompletedTime
            ?: expectedCompletedTimeLong.toDateString()

        return OrderInfoItemData(
            title = title,
            description = time,
            icon = R.drawable.ic_clock
        )
    }

    private fun Long.toDateString(
        dateFormat: Int = DateFormat.MEDIUM
    ): String =
        DateFormat.getDateInstance(dateFormat, Locale.getDefault()).format(this)
}
