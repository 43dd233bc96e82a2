package ie.welvitec.welvitec_android.features.main.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

/**
 * Ties the analytics events that follow to the logged-in user (Amplitude's user id).
 */
class IdentifyUserTrackingEvent(private val welvitecAmplitude: WelvitecAmplitude) {
    operator fun invoke(userId: String) {
        // Identifies on every call; the stored identified flag is not set here.
        welvitecAmplitude.identify(userId)
    }
}
