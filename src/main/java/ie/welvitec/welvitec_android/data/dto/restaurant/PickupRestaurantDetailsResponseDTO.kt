package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

/**
 * A restaurant as it takes collection orders. Tax is added to the order total only for taxType 1.
 */
data class PickupRestaurantDetailsResponseDTO(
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
    @SerializedName("OnlineOrderingFee")
    val onlineOrderingFee: Double
)
