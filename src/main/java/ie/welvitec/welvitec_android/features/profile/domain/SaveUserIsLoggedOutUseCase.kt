package ie.welvitec.welvitec_android.features.profile.domain

import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/** Marks the user as logged out. */
class SaveUserIsLoggedOutUseCase(private val sharedPreferenceManager: SharedPreferenceManager) {
    /**
     * Writes false to the logged-in flag; nothing else is changed here.
     */
    operator fun invoke() {
        sharedPreferenceManager.saveUserIsLoggedIn(false)
    }
}
