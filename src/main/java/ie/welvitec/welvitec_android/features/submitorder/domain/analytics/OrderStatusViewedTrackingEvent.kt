package ie.welvitec.welvitec_android.features.submitorder.domain.analytics

import com.amplitude.ampli.OrderStatusViewed

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus

/**
 * Sends Amplitude's "Order Status Viewed" for each status the placed-order screen shows.
 */
class OrderStatusViewedTrackingEvent(private val welvitecAmplitude: WelvitecAmplitude) {

    operator fun invoke(orderId: Int, orderStatus: OrderStatus) {
        // Without progress, statusPosition and totalStatuses are sent as null. Each call sends one
        // event, so a status shown again is tracked again.
        welvitecAmplitude.track(
            OrderStatusViewed(
                orderId = orderId,
                orderStatus = orderStatus.statusName,
                statusPosition = orderStatus.progress?.currentStatus,
                totalStatuses = orderStatus.progress?.numberStatusToBeDisplayed
            )
        )
    }
}
