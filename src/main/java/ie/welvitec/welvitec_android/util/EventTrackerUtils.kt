package ie.welvitec.welvitec_android.util

import timber.log.Timber

/**
 * The screens opened and the actions taken, as the app logs them. The events go to the log
 * (Timber); no analytics service is wired to them.
 */
object EventTrackerUtils {

    private fun log(event: String, vararg params: Pair<String, Any?>) {
        // Parameters print as name=value, separated by commas, and a null prints as "null", e.g.
        // "open_restaurant name=null".
        Timber.tag("EventTracker").d("%s %s", event, params.joinToString { "${it.first}=${it.second}" })
    }

    @JvmStatic
    fun openRestaurantListScreen() = log("open_restaurant_list_screen")

    @JvmStatic
    fun openRestaurantMenuOptionsScreen() = log("open_restaurant_menu_options_screen")

    @JvmStatic
    fun openOrderPlacedScreen() = log("open_order_placed_screen")

    @JvmStatic
    fun logOpenHistoryScreen() = log("open_history_screen")

    @JvmStatic
    fun logOpenPhoneNumberScreen() = log("open_phone_number_screen")

    @JvmStatic
    fun logSubmitPhoneNumber() = log("submit_phone_number")

    @JvmStatic
    fun logOpenRestaurant(restaurantName: String?) = log("open_restaurant", "name" to restaurantName)

    @JvmStatic
    fun logAddToBasket(restaurantId: String?, sectionName: String?) =
        log("add_to_basket", "restaurant_id" to restaurantId, "section" to sectionName)

    @JvmStatic
    fun logOrderSelected(orderId: Int) = log("order_selected", "order_id" to orderId)

    /**
     * Two overloads: the total as formatted text or as an amount. Both log the same event name.
     */
    @JvmStatic
    fun logReorderFromHistory(orderId: Int, totalAmount: String?) =
        log("reorder_from_history", "order_id" to orderId, "total" to totalAmount)

    @JvmStatic
    fun logReorderFromHistory(orderId: Int, totalAmount: Double) =
        log("reorder_from_history", "order_id" to orderId, "total" to totalAmount)

    @JvmStatic
    fun logReorderClearAndAdd() = log("reorder_clear_basket_and_add")

    /**
     * The event name differs from the method's: hiding the reorder prompt is logged as a cancel.
     */
    @JvmStatic
    fun logReorderHide() = log("reorder_cancelled")

    @JvmStatic
    fun logCancelOrder(restaurantName: String?, totalPrice: Double) =
        log("cancel_order", "restaurant" to restaurantName, "total" to totalPrice)
}
