package ie.welvitec.welvitec_android.util

/**
 * The marketing trackers as an injectable object, so view models need not reach the singleton.
 */
class WelvitecTrackerWrapper {

    /**
     * Holds no state of its own: every wrapper forwards to the one shared tracker.
     */
    fun initialiseFacebookAnalytics(token: String) {
        WelvitecEventTracker.getInstance().initialiseFacebookAnalytics(token)
    }

    fun initialiseGoogleAnalytics(tokens: List<String>?) {
        WelvitecEventTracker.getInstance().initialiseGoogleAnalytics(tokens)
    }
}
