package ie.welvitec.welvitec_android.features.login.domain.analytics

import timber.log.Timber

/** Tracks the start of a login, with the screen the user came from. */
class StartLoginTrackingEvent {
    operator fun invoke(previousView: String) {
        // Only logs the event through Timber, at info level.
        Timber.i("Start Login: previousView=%s", previousView)
    }
}
