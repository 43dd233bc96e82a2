package ie.welvitec.welvitec_android.features.restaurants.domain.model

import ie.welvitec.welvitec_android.dao.model.CuisineType

/**
 * One restaurant of the restaurant list, for delivery (isDelivery) or for collection. distance is
 * in kilometres; menuUrl is the full URL the menu is fetched from and versionGuid the menu version
 * the server serves now.
 */
data class RestaurantSummary(
    val virtualRestaurantId: Int,
    val physicalRestaurantId: Int,
    val name: String,
    val menuId: String?,
    val menuUrl: String?,
    val versionGuid: String?,
    val hasConcessionStore: Boolean,
    val isUserOutsideDeliveryZone: Boolean,
    val skipToThisRestaurant: Boolean,
    val cuisineTypes: List<CuisineType>,
    val distance: Double,
    val isDelivery: Boolean
)
