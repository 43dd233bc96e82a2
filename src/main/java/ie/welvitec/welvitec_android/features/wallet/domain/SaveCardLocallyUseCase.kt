package ie.welvitec.welvitec_android.features.wallet.domain

import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/** Keeps the user's card on the device for the next payment. */
class SaveCardLocallyUseCase(private val sharedPreferenceManager: SharedPreferenceManager) {
    operator fun invoke(card: String) {
        // Replaces any card saved before, since there is a single slot for it.
        sharedPreferenceManager.saveLocallySavedCard(card)
    }
}
