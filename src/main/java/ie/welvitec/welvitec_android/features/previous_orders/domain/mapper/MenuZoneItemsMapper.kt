package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrderItem
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem
import ie.welvitec.welvitec_android.util.CurrencyUtil

/**
 * Groups previous order items by concession store into MenuZoneItem vms
 */
class MenuZoneItemsMapper {
    /**
     * Returns one MenuZoneItem per distinct concession store in first-seen order, or a single
     * store-less item when no item has a store. Beside stores, the items without one come first,
     * in a store-less item of their own.
     */
    fun map(input: List<PreviousOrderItem>, isoCurrencyCode: String): List<MenuZoneItem> {
        val listConcessionStores = mutableListOf<ConcessionStore>()
        input.forEach {
            if (it.concessionStore != null && !listConcessionStores.contains(it.concessionStore))
                listConcessionStores.add(it.concessionStore!!)
        }
        val menuZoneItems = mutableListOf<MenuZoneItem>()
        // Without any store every item goes into one group.
        if (listConcessionStores.isEmpty()) {
            menuZoneItems.add(
                MenuZoneItem(
                    concessionStore = null,
                    mapPurchasedItemForConcessionStore(input, isoCurrencyCode),
                )
            )
        } else {
            input.filter { it.concessionStore == null }.takeIf { it.isNotEmpty() }?.let {
                menuZoneItems.add(
                    MenuZoneItem(concessionStore = null, mapPurchasedItemForConcessionStore(it, isoCurrencyCode))
                )
            }
            // Items are matched to a store by id, while the distinct-store check above uses
            // equality, so two unequal stores with one id both collect the same items.
            listConcessionStores.forEach { concessionStore ->
                val menuZoneItem = MenuZoneItem(
                    mapConcessionStore(concessionStore),
                    mapPurchasedItemForConcessionStore(
                        input.filter {
                            it.concessionStore?.id == concessionStore.id
                        },
                        isoCurrencyCode
                    ),
                )
                menuZoneItems.add(menuZoneItem)
            }
        }
        // Only the very last purchased item of the whole list shows the closing line, after each
        // group's own last item was set to false below; a last group with no named items has none.
        menuZoneItems.last().let {
            it.purchasedItems.lastOrNull()?.let {
                it.isClosingLineVisible = true
            }
        }
        return menuZoneItems
    }

    private fun mapConcessionStore(concessionStore: ConcessionStore): ConcessionStore {
        return ConcessionStore(
            id = concessionStore.id,
            name = concessionStore.name,
            description = concessionStore.description,
            openingHoursText = "",
            imageUrl = concessionStore.imageUrl
        )
    }

    /**
     * Items with a null name are skipped; the shown price is the base price plus the sum of all
     * option prices.
     */
    private fun mapPurchasedItemForConcessionStore(
        input: List<PreviousOrderItem>,
        isoCurrencyCode: String
    ): List<PurchasedItem> {
        val currencyFormatter = CurrencyUtil.Formatter.priceForCode(isoCurrencyCode)
        val listPurchasedItem = mutableListOf<PurchasedItem>()
        input.forEach { previousOrderItem ->
            previousOrderItem.name?.let { name ->
                var totalPrice: Double = previousOrderItem.price
                previousOrderItem.previousOrderItemOptionVms?.let {
                    totalPrice += it.sumOf { it.price }
                }
                listPurchasedItem.add(
                    PurchasedItem(
                        name = name,
                        ingredients = previousOrderItem.extraIngredients,
                        formattedPrice = currencyFormatter.format(totalPrice)
                    )
                )
            }
        }
        // Each group's last row hides the closing line; the caller then re-enables it on the final
        // row only.
        listPurchasedItem.lastOrNull()?.let {
            it.isClosingLineVisible = false
        }
        return listPurchasedItem
    }
}
