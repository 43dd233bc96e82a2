package ie.welvitec.welvitec_android.features.map.domain.analytics

import timber.log.Timber

/** Tracks the order method the user chose ("Delivery" or "Collection"). */
class OrderMethodSelectedEventTrackingEvent {
    operator fun invoke(orderMethod: String) {
        // Logged through Timber only; nothing goes to an analytics service here.
        Timber.i("Order Method Selected: orderMethod=%s", orderMethod)
    }
}
