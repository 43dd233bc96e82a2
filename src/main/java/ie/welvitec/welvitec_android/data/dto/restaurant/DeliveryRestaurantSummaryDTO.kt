package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

/**
 * One restaurant of the delivery list for a delivery location. Distance is in kilometres from the
 * location; menuUrl is the full URL the bare menu is fetched from.
 */
data class DeliveryRestaurantSummaryDTO(
    @SerializedName("VirtualRestaurantId")
    val virtualRestaurantId: Int,
    @SerializedName("PhysicalRestaurantId")
    val physicalRestaurantId: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("MenuId")
    val menuId: String?,
    @SerializedName("MenuUrl")
    val menuUrl: String?,
    @SerializedName("VersionGuid")
    val versionGuid: String?,
    @SerializedName("HasConcessionStore")
    val hasConcessionStore: Boolean,
    @SerializedName("IsUserOutsideDeliveryZone")
    val isUserOutsideDeliveryZone: Boolean,
    @SerializedName("SkipToThisRestaurant")
    val skipToThisRestaurant: Boolean,
    @SerializedName("CuisineTypes")
    val cuisineTypes: List<CuisineTypeDTO>?,
    @SerializedName("Distance")
    val distance: Double
)
