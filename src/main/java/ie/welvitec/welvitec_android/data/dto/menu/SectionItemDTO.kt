package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.annotations.SerializedName

/**
 * A dish of a menu section. price is the base price; actualPrice is the price with any discount
 * applied; canIncreasePrice tells that chosen options may add to the price.
 */
data class SectionItemDTO(
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Price")
    val price: Double?,
    @SerializedName("DisplayOrder")
    val displayOrder: Int?,
    @SerializedName("Deleted")
    val isDeleted: Boolean,
    @SerializedName("Alcohol")
    val isAlcohol: Boolean,
    @SerializedName("Available")
    val isAvailable: Boolean,
    @SerializedName("Ratio")
    val ratio: Double?,
    @SerializedName("LayoutType")
    val cellLayoutType: Int?,
    @SerializedName("ImageUrl")
    val imageUrl: String?,
    @SerializedName("PriceCanIncrease")
    val canIncreasePrice: Boolean,
    @SerializedName("TaxValue")
    val taxValue: Double?,
    @SerializedName("ActualPrice")
    val actualPrice: Double?,
    @SerializedName("ItemOptions")
    val itemOptions: List<ItemOptionDTO>?
)
