/*
 * Immutable order-submission values: the total and delivery fee are Doubles, the currency is an
 * ISO code, and the payment-method and restaurant ids may be null.
 */
package ie.welvitec.welvitec_android.features.submitorder.view.model

data class SubmitOrderData(
    val paymentId: Int,
    val chefNotes: String,
    val stripePaymentMethodId : String?,
    val physicalRestaurantId : Long?,
    val totalPrice: Double,
    val orderId: Int,
    val isoCurrencyCode: String,
    val typeOfPurchase: Int,
    val deliveryFee: Double,
    val paymentMethodType : String
)
