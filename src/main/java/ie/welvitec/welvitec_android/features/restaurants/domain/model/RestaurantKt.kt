package ie.welvitec.welvitec_android.features.restaurants.domain.model

/**
 * A restaurant's details as the basket and the order screens need them: its ids, its menu and the
 * fees and tax rules of the order. Tax is added to the order total only for taxType 1;
 * deliveryFee is 0 for collection.
 */
data class RestaurantKt(
    val virtualRestaurantId: Long,
    val physicalRestaurantId: Long,
    val name: String,
    val menuId: String,
    val menuUrl: String?,
    val versionGuid: String,
    val shouldDisplayTax: Boolean,
    val taxType: Int?,
    val deliveryFee: Double,
    val onlineOrderingFee: Double,
    val distance: Double,
    val isDelivery: Boolean
)
