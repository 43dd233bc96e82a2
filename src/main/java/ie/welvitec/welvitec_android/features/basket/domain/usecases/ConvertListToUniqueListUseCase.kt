package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.model.Basket

/**
 * The basket's dishes with equal ones (same dish, same chosen options) joined, each with how many
 * times it is in the basket, in the order they were first added.
 */
class ConvertListToUniqueListUseCase(private val basket: Basket) {
    /**
     * Dishes count as equal by data class equality, which covers all constructor fields,
     * availability and changeType included.
     */
    operator fun invoke(): List<Pair<SelectedSectionItem, Int>> =
        basket.products.groupingBy { it }.eachCount().toList()
}
