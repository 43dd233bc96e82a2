package ie.welvitec.welvitec_android.features.login.domain.usecases

import android.content.Context
import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/**
 * Whether the user is not to be kept logged in: true until the user gives the functional data
 * consent ("remember me").
 */
class ShouldUserNotBeRememberedUseCase(private val context: Context) {
    /**
     * Reads the preference on each call, so a new checkbox choice counts at once.
     */
    operator fun invoke(): Boolean = !SharedPreferenceManager.getInstance(context).functionalDataSelection
}
