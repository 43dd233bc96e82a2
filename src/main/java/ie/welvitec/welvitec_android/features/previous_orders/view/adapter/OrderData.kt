/*
 * Pairs an order's MenuZoneItem list with its fee items in one value; as a data class, its
 * equality compares both lists.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.previous_orders.domain.model.FeeItem
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.MenuZoneItem

data class OrderData(
    val items: List<MenuZoneItem>,
    val feesItems: List<FeeItem>
)
