package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.annotations.SerializedName

/**
 * An option set of a dish: between minSelectCount and maxSelectCount of its option elements are
 * chosen. A null count means no limit on that side.
 */
data class ItemOptionDTO(
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("MasterOptionSet")
    val isMasterOptionSet: Boolean,
    @SerializedName("DisplayOrder")
    val displayOrder: Int?,
    @SerializedName("MinSelectCount")
    val minSelectCount: Int?,
    @SerializedName("MaxSelectCount")
    val maxSelectCount: Int?,
    @SerializedName("Deleted")
    val isDeleted: Boolean,
    @SerializedName("MinPrice")
    val minPrice: Double?,
    @SerializedName("OptionElements")
    val optionElements: List<OptionElementDTO>?
)
