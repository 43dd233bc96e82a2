package ie.welvitec.welvitec_android.util

import android.content.Context

/**
 * The order kind the user last chose on the map: delivery or collection.
 */
object PreferencesUtils {

    /**
     * This is the same file SharedPreferenceManager uses, so key names here must not clash with
     * its keys.
     */
    private const val PREFERENCES = "welvitec_preferences"
    private const val KEY_IS_DELIVERY = "is_delivery"

    @JvmStatic
    fun saveIsDelivery(context: Context, isDelivery: Boolean) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_IS_DELIVERY, isDelivery).apply()
    }

    @JvmStatic
    fun isDelivery(context: Context): Boolean =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_IS_DELIVERY, false)
}
