package ie.welvitec.welvitec_android.features.basket.domain.analytics

import timber.log.Timber

/** Tracks a chef note sent with an order, by its length only. */
class ChefNoteSubmittedTrackingEvent {
    /**
     * Logs only the length, never the note's text.
     */
    operator fun invoke(noteLength: Int) {
        Timber.i("Chef Note Submitted: length=%d", noteLength)
    }
}
