package ie.welvitec.welvitec_android.features.submitorder.domain.mapper

import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

import java.text.NumberFormat

/**
 * Groups the purchased items of a placed order by concession store id, in first-seen order, with
 * prices in the order's currency. Without any store all items form one zone; beside stores, the
 * items without one come first, in a zone of their own. As in the order details, only the very
 * last row shows its closing line.
 */
class ListOfElementsMapper(private val formatter: NumberFormat) {

    fun map(input: List<OrderItem>): List<MenuZoneItem> {
        // distinctBy keeps the first store seen for each id, so zone order follows each store's
        // first item.
        val stores = input.mapNotNull { it.concessionStore }.distinctBy { it.id }
        val zones = if (stores.isEmpty()) {
            listOf(MenuZoneItem(null, mapPurchasedItems(input)))
        } else {
            val withoutStore = input.filter { it.concessionStore == null }
            // When every item has a store, there is no storeless zone, so no empty zone is shown.
            listOfNotNull(withoutStore.takeIf { it.isNotEmpty() }?.let { MenuZoneItem(null, mapPurchasedItems(it)) }) +
                stores.map { store ->
                    MenuZoneItem(store, mapPurchasedItems(input.filter { it.concessionStore?.id == store.id }))
                }
        }
        // This runs after each zone has hidden the line under its own last item, so only the
        // overall last row shows it. For example, zones [A, B] and [C] show the line under C only.
        // An empty input gives one zone with no items and no change.
        zones.lastOrNull()?.purchasedItems?.lastOrNull()?.isClosingLineVisible = true
        return zones
    }

    private fun mapPurchasedItems(items: List<OrderItem>): List<PurchasedItem> {
        val purchasedItems = items.map {
            PurchasedItem(
                name = it.title,
                ingredients = it.subtitle,
                formattedPrice = formatter.format(it.price)
            )
        }
        // This hides the line under each zone's last item. map then turns it back on for the very
        // last row only.
        purchasedItems.lastOrNull()?.isClosingLineVisible = false
        return purchasedItems
    }
}
