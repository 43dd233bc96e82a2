package ie.welvitec.welvitec_android.util

import timber.log.Timber

/**
 * The app's marketing trackers (Facebook and Google Analytics, keyed by the tokens of the app
 * config). Their SDKs are not part of the app, so the events go to the log (Timber), tagged with
 * the tracker they are meant for.
 */
class WelvitecEventTracker private constructor() {

    /**
     * Kept on the one shared instance, so a token set through any caller holds for all.
     */
    private var facebookToken: String? = null
    private var googleAnalyticsTokens: List<String> = emptyList()

    fun initialiseFacebookAnalytics(token: String) {
        facebookToken = token
        Timber.tag(TAG).d("Facebook analytics initialised")
    }

    fun initialiseGoogleAnalytics(tokens: List<String>?) {
        // A null list counts as no trackers, so the logged count is 0.
        googleAnalyticsTokens = tokens.orEmpty()
        Timber.tag(TAG).d("Google Analytics initialised with %d tracker(s)", googleAnalyticsTokens.size)
    }

    fun logEvent(eventName: String) {
        Timber.tag(TAG).d("event %s", eventName)
    }

    /**
     * A null currency code is logged as null rather than skipped.
     */
    fun logFBPurchaseEvent(totalPrice: Double, isoCurrencyCode: String?) {
        Timber.tag(TAG).d("facebook purchase %s %s", totalPrice, isoCurrencyCode)
    }

    fun logGoogleAnalyticsPurchaseEvent(orderId: String, totalPrice: Double, deliveryFee: Double, isoCurrencyCode: String?) {
        Timber.tag(TAG).d(
            "google analytics purchase order=%s total=%s delivery=%s %s",
            orderId, totalPrice, deliveryFee, isoCurrencyCode
        )
    }

    fun logGoogleAnalyticPurchaseAdditionalEvent(
        orderId: String,
        purchaseName: String,
        purchaseType: String,
        totalPrice: Double,
        isoCurrencyCode: String?
    ) {
        Timber.tag(TAG).d(
            "google analytics purchase details order=%s %s (%s) total=%s %s",
            orderId, purchaseName, purchaseType, totalPrice, isoCurrencyCode
        )
    }

    fun logPurchaseCancelled(orderId: String, totalPrice: Double, deliveryFee: Double, isoCurrencyCode: String?) {
        Timber.tag(TAG).d(
            "purchase cancelled order=%s total=%s delivery=%s %s",
            orderId, totalPrice, deliveryFee, isoCurrencyCode
        )
    }

    companion object {
        private const val TAG = "WelvitecEventTracker"
        /**
         * Built once when the companion loads; getInstance always returns this same object.
         */
        private val instance = WelvitecEventTracker()

        /**
         * Lets Java call WelvitecEventTracker.getInstance() without going through Companion.
         */
        @JvmStatic
        fun getInstance(): WelvitecEventTracker = instance
    }
}
