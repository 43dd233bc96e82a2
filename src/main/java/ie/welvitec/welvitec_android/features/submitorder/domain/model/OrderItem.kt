package ie.welvitec.welvitec_android.features.submitorder.domain.model

import ie.welvitec.welvitec_android.dao.model.ConcessionStore

/**
 * One line of a placed order: a purchased item (its extras in subtitle), the voucher (its name in
 * subtitle) or the total (the payment description in subtitle). price is the amount before
 * formatting; concessionStore is the store an item was bought from, null when there is none.
 */
data class OrderItem(
    val title: String,
    val subtitle: String?,
    val price: Double,
    val concessionStore: ConcessionStore? = null
)
