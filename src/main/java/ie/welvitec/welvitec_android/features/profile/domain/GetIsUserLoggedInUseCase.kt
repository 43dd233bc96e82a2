package ie.welvitec.welvitec_android.features.profile.domain

import ie.welvitec.welvitec_android.features.main.domain.usecases.GetUserDetailsExistsUseCase
import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/** Whether a user is logged in: marked so, with account details in the settings. */
class GetIsUserLoggedInUseCase(
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val getUserDetailsExistsUseCase: GetUserDetailsExistsUseCase
) {
    /**
     * Both must hold. A logged-in flag without stored account details still counts as logged out.
     */
    operator fun invoke(): Boolean = sharedPreferenceManager.isUserLoggedIn && getUserDetailsExistsUseCase()
}
