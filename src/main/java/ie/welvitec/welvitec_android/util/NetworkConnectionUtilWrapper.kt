package ie.welvitec.welvitec_android.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device is online, as an injectable object.
 */
class NetworkConnectionUtilWrapper(private val context: Context) {

    fun hasNoNetworkConnection(): Boolean {
        // With no connectivity service, the device counts as offline.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo
        // The network must be connected, not just connecting: a network still being set up counts
        // as none.
        @Suppress("DEPRECATION")
        return networkInfo == null || !networkInfo.isConnected
    }
}
