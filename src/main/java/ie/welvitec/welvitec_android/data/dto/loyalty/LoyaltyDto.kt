/*
 * Holds one loyalty campaign mapped by Gson, each property bound to its capitalised JSON key;
 * voucher, conditions and rewards may be null.
 */
package ie.welvitec.welvitec_android.data.dto.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyDto(
    @SerializedName("CampaignId")
    val campaignId: Long,
    @SerializedName("Type")
    val type: String,
    @SerializedName("Voucher")
    val voucher: VoucherDto?,
    @SerializedName("Description")
    val description: String,
    @SerializedName("RequiredConditions")
    val requiredConditions: List<LoyaltyRequiredConditionsDto>?,
    @SerializedName("Rewards")
    val rewards: List<RewardDto>?
)
