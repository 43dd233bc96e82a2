package ie.welvitec.welvitec_android.features.submitorder.view.model

import ie.welvitec.welvitec_android.dao.model.ConcessionStore

/**
 * The purchased items of one menu zone (concession store); concessionStore is null for the items of
 * an order without stores, which form a single zone.
 */
data class MenuZoneItem(
    val concessionStore: ConcessionStore?,
    val purchasedItems: List<PurchasedItem>
)
