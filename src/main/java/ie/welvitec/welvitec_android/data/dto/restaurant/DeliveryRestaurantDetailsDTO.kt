package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

/**
 * A restaurant as it delivers to one delivery location. Tax is added to the order total only for
 * taxType 1; fees are in the menu's currency.
 */
data class DeliveryRestaurantDetailsDTO(
    @SerializedName("VirtualRestaurantId")
    val virtualRestaurantId: Long,
    @SerializedName("PhysicalRestaurantId")
    val physicalRestaurantId: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("MenuId")
    val menuId: String?,
    @SerializedName("MenuUrl")
    val menuUrl: String?,
    @SerializedName("VersionGuid")
    val versionGuid: String?,
    @SerializedName("ShouldDisplayTax")
    val shouldDisplayTax: Boolean,
    @SerializedName("TaxType")
    val taxType: Int?,
    @SerializedName("DeliveryFee")
    val deliveryFee: Double,
    @SerializedName("OnlineOrderingFee")
    val onlineOrderingFee: Double
)
