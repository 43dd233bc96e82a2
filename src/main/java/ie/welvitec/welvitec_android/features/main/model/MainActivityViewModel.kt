/*
 * Connects the main screen to user tracking, 3DS payment callbacks and logout. When the view
 * resumes it reports the signed-in user's id to tracking. It passes any 3DS intent data on to its
 * use case. When a user with a session cookie should not be remembered, it emits a one-shot logout
 * event. Every check reads the shared appSettings from the base class.
 */
package ie.welvitec.welvitec_android.features.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.login.domain.usecases.ShouldUserNotBeRememberedUseCase
import ie.welvitec.welvitec_android.features.main.domain.analytics.IdentifyUserTrackingEvent
import ie.welvitec.welvitec_android.features.main.domain.usecases.Handle3DSClientSecretUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings

class MainActivityViewModel(
    private val identifyUserTrackingEvent: IdentifyUserTrackingEvent,
    private val handle3DSClientSecretUseCase: Handle3DSClientSecretUseCase,
    private val shouldUserNotBeRememberedUseCase: ShouldUserNotBeRememberedUseCase,
    appSettings: AppSettings,
) : BaseViewModel(appSettings) {

    private val _onLogoutUser: MutableLiveData<Event<Unit>> = MutableLiveData()
    /**
     * Only the arrival of the event matters, because it carries Unit; the Event wrapper lets an
     * observer tell whether it has already acted on it.
     */
    val getOnLogoutUser: LiveData<Event<Unit>> = _onLogoutUser

    fun onViewResumed() {
        // With no account details nothing is tracked; otherwise the user id is sent as a string.
        appSettings.userAccountDetails?.apply {
            userId.let {
                identifyUserTrackingEvent(it.toString())
            }
        }
    }

    fun isTestWlid(): Boolean {
        return false
    }

    fun handle3DSCallback(intentData: String?) {
        // Null intent data is ignored and never reaches the use case.
        intentData?.let {
            handle3DSClientSecretUseCase(it)
        }
    }

    fun checkIfUserShouldBeLoggedOut() {
        // Because the cookie test comes first and && short-circuits, the remember-me use case is
        // only consulted for a logged-in user.
        if (isUserLoggedIn() && shouldUserNotBeRememberedUseCase()) {
            _onLogoutUser.value = Unit.toEvent()
        }
    }

    /**
     * A non-empty session cookie counts as logged in.
     */
    private fun isUserLoggedIn() = appSettings.cookie.length > 0
}
