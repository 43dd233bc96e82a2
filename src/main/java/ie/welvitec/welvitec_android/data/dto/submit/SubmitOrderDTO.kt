/*
 * Request body that ties an order to a payment account, with an optional chef note that defaults
 * to null.
 */
package ie.welvitec.welvitec_android.data.dto.submit

import com.google.gson.annotations.SerializedName

data class SubmitOrderDTO(
    @SerializedName("paymentAccountId")
    val paymentAccountId: Int,
    @SerializedName("orderId")
    val orderId : Int,
    @SerializedName("ChefNote")
    val chefNote: String? = null
)
