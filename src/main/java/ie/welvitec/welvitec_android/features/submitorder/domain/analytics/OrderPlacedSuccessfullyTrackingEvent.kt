package ie.welvitec.welvitec_android.features.submitorder.domain.analytics

import timber.log.Timber

/**
 * Tracks an order placed, with its total.
 */
class OrderPlacedSuccessfullyTrackingEvent {

    operator fun invoke(price: Double) {
        // %s prints the Double unformatted, e.g. 12.5 rather than 12.50.
        Timber.i("Order Placed Successfully: price=%s", price)
    }
}
