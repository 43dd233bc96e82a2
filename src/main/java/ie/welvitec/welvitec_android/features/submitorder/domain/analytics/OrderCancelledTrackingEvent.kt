package ie.welvitec.welvitec_android.features.submitorder.domain.analytics

import timber.log.Timber

/**
 * Tracks a placed order cancelled by the user, with the seconds of the cancel countdown that had
 * passed.
 */
class OrderCancelledTrackingEvent {

    operator fun invoke(cancelTimerProgress: Int) {
        // This is only written to the Timber log. The value is not range-checked.
        Timber.i("Order Cancelled: cancelTimerProgress=%d", cancelTimerProgress)
    }
}
