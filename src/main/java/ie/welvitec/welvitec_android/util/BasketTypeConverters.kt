package ie.welvitec.welvitec_android.util

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.dao.model.OptionElement
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderItemDto
import ie.welvitec.welvitec_android.features.basket.domain.model.ItemChangeType
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrderItem

// A previous order's lines as basket lines of the restaurant's current menu, for a reorder. Lines
// that are no product (menu item id 0, the voucher line) are left out. The result is null when a
// dish or a chosen option element is no longer on the menu: such an order cannot be reordered.

/**
 * The lines of a previous order (domain form) as basket lines.
 */
fun List<PreviousOrderItem>.toBasketTypePreviousOrder(menuSections: List<MenuSection>): List<SelectedSectionItem>? {
    // The return null leaves the whole function, not just the lambda, because map is inline. One
    // missing dish makes the whole result null.
    return filter { it.menuItemId != 0L }.map { item ->
        toSelectedSectionItem(
            menuSections,
            item.menuItemId,
            item.previousOrderItemOptionVms.orEmpty().map { it.menuItemOptionId },
            item.concessionStore
        ) ?: return null
    }
}

/**
 * The lines of a previous order (server form) as basket lines.
 */
fun toBasketType(previousOrderItemVms: List<PreviousOrderItemDto>, menuSections: List<MenuSection>): List<SelectedSectionItem>? =
    PreviousOrderMapper().mapPreviousOrderItemVms(previousOrderItemVms).toBasketTypePreviousOrder(menuSections)

private fun toSelectedSectionItem(
    menuSections: List<MenuSection>,
    menuItemId: Long,
    optionElementIds: List<Long>,
    concessionStore: ConcessionStore?
): SelectedSectionItem? {
    // The first section holding the id wins. A dish missing from every section gives null.
    val sectionItem = menuSections.asSequence()
        .flatMap { it.sectionItems.asSequence() }
        .firstOrNull { it.id == menuItemId } ?: return null

    // The linked map and sets keep options and their elements in the order of the order's lines.
    val selectedOptions = linkedMapOf<ItemOption, MutableSet<OptionElement>>()
    optionElementIds.forEach { elementId ->
        val itemOption = sectionItem.itemOptions.firstOrNull { option ->
            option.optionElements.any { it.id == elementId }
        } ?: return null
        // This cannot throw: the option was picked because it holds this id.
        val element = itemOption.optionElements.first { it.id == elementId }
        selectedOptions.getOrPut(itemOption) { linkedSetOf() }.add(element)
    }

    // A dish that is withdrawn or deleted, or a chosen element that is unavailable, still gives a
    // line. The line is only flagged unavailable.
    return SelectedSectionItem(
        sectionItem = sectionItem,
        selectedItemOptions = selectedOptions.map { (option, elements) ->
            SelectedItemOption(option, elements, ItemChangeType.NONE, mutableMapOf())
        },
        isAvailable = sectionItem.available && !sectionItem.deleted,
        isOptionsAvailable = selectedOptions.values.all { elements -> elements.all { it.isAvailable } },
        changeType = ItemChangeType.NONE,
        concessionStore = concessionStore
    )
}
