package ie.welvitec.welvitec_android.features.basket.domain.analytics

import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import timber.log.Timber

/** Tracks a dish put into the basket, with the screen it was added on. */
class ItemAddedToBasketTrackingEvent {
    /**
     * options counts the chosen elements that have an id. price is the dish's total with its
     * options.
     */
    operator fun invoke(screenName: String, item: SelectedSectionItem) {
        Timber.i(
            "Item Added To Basket: screen=%s, itemId=%s, name=%s, price=%s, options=%d",
            screenName, item.sectionItem.id, item.sectionItem.name, item.totalPrice, item.selectedOptionElementIds.size
        )
    }
}
