package ie.welvitec.welvitec_android.features.submitorder.domain.analytics

import timber.log.Timber

/**
 * Tracks an order the server refused, with the HTTP code and message of the reply.
 */
class OrderFailedTrackingEvent {

    operator fun invoke(httpCode: Int, errorMessage: String) {
        // This is only written to the Timber log. errorMessage appears verbatim.
        Timber.i("Order Failed: httpCode=%d, errorMessage=%s", httpCode, errorMessage)
    }
}
