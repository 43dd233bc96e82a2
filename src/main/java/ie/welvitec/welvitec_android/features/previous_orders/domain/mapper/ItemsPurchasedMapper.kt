/*
 * Summarises an order's items on one line, counting items per menuItemOptionId and prefixing
 * counts above one: ids 5, 5, 7 named Tea, Tea, Bun give "2x Tea, Bun".
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import ie.welvitec.welvitec_android.data.dto.previousorder.OrderHistoryItemDto

class ItemsPurchasedMapper {
    fun map(items: List<OrderHistoryItemDto>): String {
        val counts = items.groupingBy { it.menuItemOptionId }.eachCount()

        var itemsPurchased = ""

        counts.forEach { (menuItemOptionId, count) ->
            val item = items.first { it.menuItemOptionId == menuItemOptionId }
            itemsPurchased += if (count == 1) {
                "${item.name}, "
            } else {
                "${count}x ${item.name}, "
            }
        }
        // Drops the trailing ", "; an empty list gives an empty string.
        return itemsPurchased.removeSuffix(", ")
    }
}
