package ie.welvitec.welvitec_android.features.wallet.domain

import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/** The card kept on the device, or null. */
class FetchLocallySavedCardUseCase(private val sharedPreferenceManager: SharedPreferenceManager) {
    /**
     * Returns null once RemoveLocallySavedCardUseCase has stored null.
     */
    operator fun invoke(): String? = sharedPreferenceManager.locallySavedCard
}
