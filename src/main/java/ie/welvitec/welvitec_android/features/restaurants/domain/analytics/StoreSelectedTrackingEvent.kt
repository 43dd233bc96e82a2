package ie.welvitec.welvitec_android.features.restaurants.domain.analytics

import timber.log.Timber

/**
 * Tracks the restaurant the user chose from the list: how many restaurants the list showed,
 * whether it is a food court, whether the user is inside its delivery zone, and the order type
 * ("Delivery" or "Collection").
 */
class StoreSelectedTrackingEvent {

    operator fun invoke(
        storeName: String,
        numOfStoresPresented: Int,
        hasConcessionStores: Boolean,
        isInsideDeliveryZone: Boolean,
        orderType: String
    ) {
        // This is only written to the Timber log at info level. With no Timber tree planted, the
        // line is dropped.
        Timber.i(
            "Store Selected: storeName=%s, numOfStoresPresented=%d, hasConcessionStores=%s, isInsideDeliveryZone=%s, orderType=%s",
            storeName, numOfStoresPresented, hasConcessionStores, isInsideDeliveryZone, orderType
        )
    }
}
