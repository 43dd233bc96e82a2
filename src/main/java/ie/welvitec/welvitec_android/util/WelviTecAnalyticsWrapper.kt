package ie.welvitec.welvitec_android.util

import timber.log.Timber

/**
 * The user actions the app reports from its view models and use cases. They go to the log
 * (Timber).
 */
class WelviTecAnalyticsWrapper {

    fun logEvent(eventName: String, params: Map<String, Any?> = emptyMap()) {
        // Params print as key=value pairs joined by ", ", e.g. "order_id=7, rating=5"; a null
        // value prints as null.
        Timber.tag(TAG).d("%s %s", eventName, params.entries.joinToString { "${it.key}=${it.value}" })
    }

    fun logRateOrder(orderId: Int, rating: Int) =
        logEvent("rate_order", mapOf("order_id" to orderId, "rating" to rating))

    fun logReorderFromHistory(orderId: Int, totalAmount: Double) =
        logEvent("reorder_from_history", mapOf("order_id" to orderId, "total" to totalAmount))

    /**
     * Item and price may be null; they are still logged, as null, not dropped.
     */
    fun logAddItemToBasket(itemName: String?, price: Double?) =
        logEvent("add_item_to_basket", mapOf("item" to itemName, "price" to price))

    fun logRemoveItemFromBasket(itemName: String?, price: Double?) =
        logEvent("remove_item_from_basket", mapOf("item" to itemName, "price" to price))

    fun logAddressConfirmed(typeOfSearch: String?) =
        logEvent("address_confirmed", mapOf("type_of_search" to typeOfSearch))

    private companion object {
        const val TAG = "WelviTecAnalytics"
    }
}
