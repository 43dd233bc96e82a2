/*
 * Describes one line of a past order: its prices, chosen options, store and availability. Lines
 * with isProductItem false are read elsewhere as vouchers.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.model

import ie.welvitec.welvitec_android.dao.model.ConcessionStore

data class PreviousOrderItem(
    var name: String? = null,
    var price: Double = 0.0,
    var menuItemId: Long = 0,
    var priceIncludingExtras: Double? = null,
    val previousOrderItemOptionVms: List<PreviousOptionElement>? = null,
    var isAvailable: Boolean = false,
    var concessionStore: ConcessionStore? = null,
    var isProductItem: Boolean,
    var extraIngredients: String? = null
)
