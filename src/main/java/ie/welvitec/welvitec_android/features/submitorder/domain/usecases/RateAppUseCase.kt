package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's page in the store, where the user rates the app.
 */
class RateAppUseCase(private val context: Context) {

    operator fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE_FORMAT.format(context.packageName)))
        // Needed because the context may not be an Activity, e.g. the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val STORE_PAGE_FORMAT = "market://details?id=%s"
    }
}
