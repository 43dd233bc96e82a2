package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.annotations.SerializedName

/**
 * A menu section. concessionStoreId names the store of the menu's ConcessionStores the section
 * belongs to, or is null when the restaurant has none.
 */
data class MenuSectionDTO(
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("DisplayOrder")
    val displayOrder: Int?,
    @SerializedName("Deleted")
    val isDeleted: Boolean,
    @SerializedName("Available")
    val isAvailable: Boolean,
    @SerializedName("HiddenFromUsers")
    val isHiddenFromUsers: Boolean,
    @SerializedName("SectionAvailability")
    val sectionAvailability: SectionAvailabilityDTO,
    @SerializedName("ConcessionStoreId")
    val concessionStoreId: String?,
    @SerializedName("SectionItems")
    val sectionItems: List<SectionItemDTO>?
)
