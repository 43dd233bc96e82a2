package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/**
 * What the use cases keep in the shared preferences: the data consent, the client secret of the
 * 3-D Secure payment the app came back from, and whether the user was identified in the
 * analytics.
 */
class SharedPreferenceRepository(private val sharedPreferenceManager: SharedPreferenceManager) {

    /** Whether the user gave the performance data consent. */
    fun isPerformanceDataSaved(): Boolean = sharedPreferenceManager.performanceDataSelection

    /**
     * Nullable, so callers must handle a missing secret.
     */
    fun get3DSClientSecret(): String? = sharedPreferenceManager.clientSecret3DS

    fun save3DSClientSecret(clientSecret: String?) {
        sharedPreferenceManager.save3DSClientSecret(clientSecret)
    }

    /**
     * Clearing saves null through the same setter, so it matches save3DSClientSecret(null).
     */
    fun clear3DSClientSecret() {
        sharedPreferenceManager.save3DSClientSecret(null)
    }

    fun isUserIdentifiedInAmpli(): Boolean = sharedPreferenceManager.isUserIdentifiedInAmpli

    fun setUserIsIdentifiedInAmpli(isIdentified: Boolean) {
        sharedPreferenceManager.saveUserIsIdentifiedInAmpli(isIdentified)
    }
}
