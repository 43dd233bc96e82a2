package ie.welvitec.welvitec_android.features.main.domain.analytics

import timber.log.Timber

/** Tracks the back button, with the screen it was pressed on. */
class BackButtonClickedTrackingEvent {
    operator fun invoke(screenName: String?) {
        // A null screen name is logged as the text null.
        Timber.i("Back Button Clicked: screen=%s", screenName)
    }
}
