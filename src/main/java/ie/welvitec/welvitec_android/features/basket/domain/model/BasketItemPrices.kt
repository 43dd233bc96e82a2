package ie.welvitec.welvitec_android.features.basket.domain.model

/**
 * The parts of a basket's total. itemsPrice is the sum of the dishes, voucherPrice the voucher's
 * amount (negative, a discount; 0 without a voucher), tax the order's tax, which is added to the
 * total only for restaurants of tax type 1.
 */
data class BasketItemPrices(
    val itemsPrice: Double,
    val deliveryPrice: Double,
    val processingFee: Double,
    val voucherPrice: Double = 0.0,
    val tax: Double = 0.0
)
