package ie.welvitec.welvitec_android.features.restaurants.domain.mappers

import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantDetailsDTO
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt

class DeliveryRestaurantDetailMapper {

    /**
     * distance comes from the restaurant's summary; the details call does not carry it.
     */
    fun map(input: DeliveryRestaurantDetailsDTO, distance: Double): RestaurantKt = with(input) {
        // deliveryFee is taken from the reply unchanged, unlike collection, where it is 0.0. A
        // null menuId or versionGuid becomes an empty string.
        RestaurantKt(
            virtualRestaurantId = virtualRestaurantId,
            physicalRestaurantId = physicalRestaurantId,
            name = name,
            menuId = menuId.orEmpty(),
            menuUrl = menuUrl,
            versionGuid = versionGuid.orEmpty(),
            shouldDisplayTax = shouldDisplayTax,
            taxType = taxType,
            deliveryFee = deliveryFee,
            onlineOrderingFee = onlineOrderingFee,
            distance = distance,
            isDelivery = true
        )
    }
}
