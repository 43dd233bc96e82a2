package ie.welvitec.welvitec_android.features.map.domain.analytics

import timber.log.Timber

/** Tracks the start of an order, once the user chose where it goes. */
class OrderStartedTrackingEvent {
    operator fun invoke() {
        // Only a Timber log line; no analytics call is made here.
        Timber.i("Order Started")
    }
}
