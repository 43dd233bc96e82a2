package ie.welvitec.welvitec_android.util

import android.content.Context
import android.content.SharedPreferences
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * The user's choices and small cached values kept in the app's shared preferences: the data
 * consent (functional data, which also keeps the user remembered, and performance data, which
 * allows analytics), the logged-in flag, the captcha site key with the time it was fetched, and
 * what a 3-D Secure payment, a saved card and the analytics identification left behind.
 */
class SharedPreferenceManager(context: Context) {

    /**
     * Held over the application context, so the single instance never keeps an activity alive.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** The functional data consent; the user is not remembered without it. False until chosen. */
    val functionalDataSelection: Boolean
        get() = preferences.getBoolean(KEY_FUNCTIONAL_DATA, false)

    /** The performance data consent. False until chosen. */
    val performanceDataSelection: Boolean
        get() = preferences.getBoolean(KEY_PERFORMANCE_DATA, false)

    /** Whether either consent was ever saved. */
    val isDataSelectionSaved: Boolean
        get() = preferences.contains(KEY_PERFORMANCE_DATA) || preferences.contains(KEY_FUNCTIONAL_DATA)

    /**
     * apply writes to disk in the background, but a read right after already sees the new value.
     */
    fun saveFunctionalDataSelection(isSelected: Boolean) {
        preferences.edit().putBoolean(KEY_FUNCTIONAL_DATA, isSelected).apply()
    }

    fun savePerformanceDataSelection(isSelected: Boolean) {
        preferences.edit().putBoolean(KEY_PERFORMANCE_DATA, isSelected).apply()
    }

    /** User events are logged only with the performance data consent. */
    fun canLogUserEvents(): Boolean = performanceDataSelection

    val isUserLoggedIn: Boolean
        get() = preferences.getBoolean(KEY_USER_LOGGED_IN, false)

    fun saveUserIsLoggedIn(isLoggedIn: Boolean) {
        preferences.edit().putBoolean(KEY_USER_LOGGED_IN, isLoggedIn).apply()
    }

    /** The saved captcha site key, empty when none was fetched. */
    val captchaSiteKey: String
        get() = preferences.getString(KEY_CAPTCHA_SITE_KEY, null) ?: ""

    /** When the saved captcha site key was fetched (ms since the epoch), 0 when never. */
    val captchaSiteKeyTimestamp: Long
        get() = preferences.getLong(KEY_CAPTCHA_SITE_KEY_TIMESTAMP, 0L)

    /**
     * The key and its fetch time are saved by separate calls. Save both, so the time matches the
     * key.
     */
    fun saveCaptchaSiteKey(siteKey: String) {
        preferences.edit().putString(KEY_CAPTCHA_SITE_KEY, siteKey).apply()
    }

    fun saveCaptchaSiteKeyTimestamp(timestamp: Long) {
        preferences.edit().putLong(KEY_CAPTCHA_SITE_KEY_TIMESTAMP, timestamp).apply()
    }

    /** The client secret of the 3-D Secure payment the app last came back from, or null. */
    val clientSecret3DS: String?
        get() = preferences.getString(KEY_3DS_CLIENT_SECRET, null)

    /**
     * Passing null removes the entry, so clientSecret3DS reads null again.
     */
    fun save3DSClientSecret(clientSecret: String?) {
        preferences.edit().putString(KEY_3DS_CLIENT_SECRET, clientSecret).apply()
    }

    /** The card the user saved on the device for the next payment, or null. */
    val locallySavedCard: String?
        get() = preferences.getString(KEY_LOCALLY_SAVED_CARD, null)

    /**
     * Passing null removes the saved card.
     */
    fun saveLocallySavedCard(card: String?) {
        preferences.edit().putString(KEY_LOCALLY_SAVED_CARD, card).apply()
    }

    /**
     * False until saveUserIsIdentifiedInAmpli(true) is called.
     */
    val isUserIdentifiedInAmpli: Boolean
        get() = preferences.getBoolean(KEY_USER_IDENTIFIED_IN_AMPLI, false)

    fun saveUserIsIdentifiedInAmpli(isIdentified: Boolean) {
        preferences.edit().putBoolean(KEY_USER_IDENTIFIED_IN_AMPLI, isIdentified).apply()
    }

    companion object {
        /**
         * PreferencesUtils writes to the same file, so keys here must differ from its is_delivery.
         */
        private const val PREFERENCES = "welvitec_preferences"
        private const val KEY_FUNCTIONAL_DATA = "functional_data_selection"
        private const val KEY_PERFORMANCE_DATA = "performance_data_selection"
        private const val KEY_USER_LOGGED_IN = "user_logged_in"
        private const val KEY_CAPTCHA_SITE_KEY = "captcha_site_key"
        private const val KEY_CAPTCHA_SITE_KEY_TIMESTAMP = "captcha_site_key_timestamp"
        private const val KEY_3DS_CLIENT_SECRET = "client_secret_3ds"
        private const val KEY_USER_IDENTIFIED_IN_AMPLI = "user_identified_in_ampli"
        private const val KEY_LOCALLY_SAVED_CARD = "locally_saved_card"

        /**
         * Volatile, so a thread that skips the lock sees a fully built instance.
         */
        @Volatile
        private var instance: SharedPreferenceManager? = null

        /** The app-wide instance, over the application context the settings hold. */
        @JvmStatic
        fun getInstance(): SharedPreferenceManager =
            getInstance(AppSettings.getInstance().applicationContext)

        /**
         * Only the first call builds the instance. The context passed to any later call is
         * ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): SharedPreferenceManager =
            instance ?: synchronized(this) {
                // Checked again inside the lock, because another thread may have set it while this
                // one waited.
                instance ?: SharedPreferenceManager(context).also { instance = it }
            }
    }
}
