package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.annotations.SerializedName

/**
 * One choice of an option set, with the price it adds. nextOptionSet is the id of the option set
 * to show after this choice, or null for the next one in order.
 */
data class OptionElementDTO(
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Price")
    val price: Double?,
    @SerializedName("Available")
    val isAvailable: Boolean,
    @SerializedName("DisplayOrder")
    val displayOrder: Int,
    @SerializedName("Deleted")
    val isDeleted: Boolean,
    @SerializedName("Ratio")
    val ratio: Double,
    @SerializedName("ImageUrl")
    val imageUrl: String?,
    @SerializedName("NextOptionSet")
    val nextOptionSet: Long?,
    @SerializedName("TaxValue")
    val taxValue: Double,
    @SerializedName("LayoutType")
    val cellLayoutType: Int
)
