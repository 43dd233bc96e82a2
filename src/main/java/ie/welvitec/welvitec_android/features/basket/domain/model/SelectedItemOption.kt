package ie.welvitec.welvitec_android.features.basket.domain.model

import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.dao.model.OptionElement

/**
 * The elements chosen in one option set of a dish. changeType tells how the set as a whole
 * changed, elementChangeTypes how each element changed (an element missing from the map is
 * unchanged).
 */
data class SelectedItemOption(
    var itemOption: ItemOption,
    var selectedElements: MutableSet<OptionElement>,
    var changeType: ItemChangeType,
    var elementChangeTypes: MutableMap<OptionElement, ItemChangeType>
) {

    /**
     * What the chosen elements add to the dish's price; an element without a price adds nothing.
     */
    val optionsPrice: Double
        get() = selectedElements.sumOf { it.price ?: 0.0 }
}
