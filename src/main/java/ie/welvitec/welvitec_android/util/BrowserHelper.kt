package ie.welvitec.welvitec_android.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Tells whether a web page can be opened on this device.
 */
class BrowserHelper(private val context: Context) {

    /**
     * Whether some installed app can view the given address; a missing address cannot be opened.
     */
    fun isBrowserInstalled(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // MATCH_DEFAULT_ONLY counts only activities that accept the implicit view intent, as
        // startActivity would resolve it.
        return context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
    }
}
