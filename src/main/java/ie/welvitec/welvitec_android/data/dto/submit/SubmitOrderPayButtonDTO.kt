/*
 * Request body that ties an order to a Stripe payment method id; its fields are var, so they can
 * change after construction.
 */
package ie.welvitec.welvitec_android.data.dto.submit

import com.google.gson.annotations.SerializedName

data class SubmitOrderPayButtonDTO(
    @SerializedName("stripePaymentMethodId")
    var stripePaymentMethodId: String,
    @SerializedName("orderId")
    var orderId: Int,
    @SerializedName("ChefNote")
    var chefNote: String? = null
)
