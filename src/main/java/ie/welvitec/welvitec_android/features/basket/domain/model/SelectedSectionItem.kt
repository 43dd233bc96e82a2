package ie.welvitec.welvitec_android.features.basket.domain.model

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.SectionItem

/**
 * One dish in the basket with the elements chosen in its option sets. isAvailable is false when
 * the dish is no longer on the menu, isOptionsAvailable when one of its chosen elements is not.
 * concessionStore is the store of a food court the dish comes from, or null.
 */
data class SelectedSectionItem(
    var sectionItem: SectionItem,
    var selectedItemOptions: List<SelectedItemOption>,
    var isAvailable: Boolean,
    var isOptionsAvailable: Boolean,
    var changeType: ItemChangeType,
    var concessionStore: ConcessionStore?
) {

    /**
     * The dish's price (the discounted one when there is one) plus all chosen elements.
     */
    val totalPrice: Double
        get() = (sectionItem.actualPrice ?: sectionItem.price ?: 0.0) +
                selectedItemOptions.sumOf { it.optionsPrice }

    /**
     * Ids of all chosen option elements, the form an order takes them in.
     */
    val selectedOptionElementIds: List<Long>
        get() = selectedItemOptions.flatMap { option -> option.selectedElements.mapNotNull { it.id } }
}
