/*
 * Same shape as OrderData but holds MenuZoneItemPepesOnStatusOff entries alongside the fee items;
 * as a data class, its equality compares both lists.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.previous_orders.domain.model.FeeItem
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.MenuZoneItemPepesOnStatusOff

data class OrderDataPepesOnStatusOff(
    val items: List<MenuZoneItemPepesOnStatusOff>,
    val feesItems: List<FeeItem>
)
