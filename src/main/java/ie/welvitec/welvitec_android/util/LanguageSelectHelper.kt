package ie.welvitec.welvitec_android.util

import android.content.Context
import java.util.Locale

/**
 * Keeps a screen in the language the app runs in. The app has no language setting of its own, so
 * that is the device's default locale.
 */
class LanguageSelectHelper {

    @Suppress("DEPRECATION")
    fun forceSetAppSpecificLocale(context: Context) {
        val locale = Locale.getDefault()
        val resources = context.resources
        val configuration = resources.configuration
        // Updates only on a mismatch, so a screen already in the default locale is left untouched.
        if (configuration.locale != locale) {
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
