/*
 * Splits a previous order's item DTOs into per-store rows for display, each item priced with its
 * options. map gathers the distinct stores, adds an optional store-less group and then one group
 * per store, building each list through mapPurchasedItemForConcessionStore, which clears the
 * closing line on that group's last row. map then turns it on for the very last row. Because each
 * group is built before that final step, the overall last row ends up with the line and no other
 * group's last row does.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.data.dto.previousorder.ConcessionStoreDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderItemDto
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.MenuZoneItemPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.OrderItem
import ie.welvitec.welvitec_android.util.CurrencyUtil

class MenuZoneItemsMapperStatusOff {

    /**
     * Same grouping as MenuZoneItemsMapper, but reads DTOs directly and produces
     * MenuZoneItemPepesOnStatusOff rows. Beside stores, the items without one come first, in a
     * store-less group of their own.
     */
    fun map(
        input: List<PreviousOrderItemDto>,
        isoCurrencyCode: String
    ): List<MenuZoneItemPepesOnStatusOff> {
        val listConcessionStores = mutableListOf<ConcessionStoreDto>()
        input.forEach {
            // Stores are kept once each, in the order first met, which fixes the order of the
            // store groups.
            if (it.concessionStore != null && !listConcessionStores.contains(it.concessionStore))
                listConcessionStores.add(it.concessionStore)
        }
        val menuZoneItems = mutableListOf<MenuZoneItemPepesOnStatusOff>()
        // Empty input also lands here and yields one empty group, so menuZoneItems is never empty
        // when last() is called below.
        if (listConcessionStores.isEmpty()) {
            menuZoneItems.add(
                MenuZoneItemPepesOnStatusOff(
                    store = null,
                    mapPurchasedItemForConcessionStore(input, isoCurrencyCode),
                )
            )
        } else {
            input.filter { it.concessionStore == null }.takeIf { it.isNotEmpty() }?.let {
                menuZoneItems.add(
                    MenuZoneItemPepesOnStatusOff(store = null, mapPurchasedItemForConcessionStore(it, isoCurrencyCode))
                )
            }
            listConcessionStores.forEach { concessionStore ->
                val menuZoneItem = MenuZoneItemPepesOnStatusOff(
                    mapConcessionStore(concessionStore),
                    mapPurchasedItemForConcessionStore(
                        input.filter {
                            // Items are collected per store by id; those lacking a store are in
                            // the group above.
                            it.concessionStore?.id == concessionStore.id
                        },
                        isoCurrencyCode
                    ),
                )
                menuZoneItems.add(menuZoneItem)
            }
        }
        // The closing line is shown only on the last row overall; a final group with no named
        // items has none.
        menuZoneItems.last().let {
            it.purchasedItems.lastOrNull()?.let {
                it.closingLineVisible = true
            }
        }
        return menuZoneItems
    }

    /**
     * Opening hours are not read from the DTO.
     */
    private fun mapConcessionStore(concessionStoreDto: ConcessionStoreDto): ConcessionStore? {
        return ConcessionStore(
            id = concessionStoreDto.id,
            name = concessionStoreDto.name,
            description = concessionStoreDto.storeDescription,
            openingHoursText = "",
            imageUrl = concessionStoreDto.imageUrl
        )
    }

    private fun mapPurchasedItemForConcessionStore(
        input: List<PreviousOrderItemDto>,
        isoCurrencyCode: String
    ): List<OrderItem> {
        val currencyFormatter = CurrencyUtil.Formatter.priceForCode(isoCurrencyCode)
        val listPurchasedItem = mutableListOf<OrderItem>()
        input.forEach { previousOrderItem ->
            previousOrderItem.name?.let { name ->
                var totalPrice: Double = previousOrderItem.price
                // Total is the item price plus all option prices: 4.50 with options at 0.50 and
                // 1.00 gives 6.00 before formatting; a null option list adds nothing.
                previousOrderItem.previousOrderItemOptionVms?.let {
                    totalPrice += it.sumOf { it.price }
                }
                listPurchasedItem.add(
                    OrderItem(
                        itemName = name,
                        itemPrice = currencyFormatter.format(totalPrice)
                    )
                )
            }
        }
        // Only the last row of the group is set; map may set it back to true if this group comes
        // last.
        listPurchasedItem.lastOrNull()?.let {
            it.closingLineVisible = false
        }
        return listPurchasedItem
    }
}
