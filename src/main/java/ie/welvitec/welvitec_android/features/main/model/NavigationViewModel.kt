package ie.welvitec.welvitec_android.features.main.model

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.main.domain.analytics.BackButtonClickedTrackingEvent
import ie.welvitec.welvitec_android.model.AppSettings

/** The activity's navigation: tracks the back button with the screen it was pressed on. */
class NavigationViewModel(
    private val backButtonClickedTrackingEvent: BackButtonClickedTrackingEvent,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    fun onBackButtonClicked(screenName: String?) {
        // Only tracks; the back navigation itself is left to the caller. A null screen name is
        // logged as null.
        backButtonClickedTrackingEvent(screenName)
    }
}
