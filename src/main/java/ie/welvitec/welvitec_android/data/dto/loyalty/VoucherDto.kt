/*
 * Holds a campaign voucher: its code, whether it auto-applies, and start and expiry dates kept as
 * unparsed strings.
 */
package ie.welvitec.welvitec_android.data.dto.loyalty

import com.google.gson.annotations.SerializedName

data class VoucherDto(
    @SerializedName("AutoApplies")
    val autoApplies: Boolean,
    @SerializedName("Code")
    val code: String,
    @SerializedName("ExpireDate")
    val expireDate: String,
    @SerializedName("StartDate")
    val startDate: String,
)
