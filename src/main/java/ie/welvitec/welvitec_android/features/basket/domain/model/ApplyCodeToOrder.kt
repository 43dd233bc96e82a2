package ie.welvitec.welvitec_android.features.basket.domain.model

/**
 * A voucher applied to an order: its name and the amount it takes off (negative).
 */
data class ApplyCodeToOrder(
    val name: String,
    val price: Double
)
