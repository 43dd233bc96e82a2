package ie.welvitec.welvitec_android.features.wallet.domain

import ie.welvitec.welvitec_android.util.SharedPreferenceManager

/** Forgets the card kept on the device (once an order was paid with it). */
class RemoveLocallySavedCardUseCase(private val sharedPreferenceManager: SharedPreferenceManager) {
    operator fun invoke() {
        // Null is stored in place of a card, and FetchLocallySavedCardUseCase then reads it back
        // as null.
        sharedPreferenceManager.saveLocallySavedCard(null)
    }
}
