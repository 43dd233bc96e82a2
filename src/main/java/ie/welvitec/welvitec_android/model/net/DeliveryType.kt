package ie.welvitec.welvitec_android.model.net

/** How an order reaches the customer, as the backend numbers it. */
enum class DeliveryType(val type: Int) {
    DELIVERY_TYPE(0),
    PICKUP_TYPE(1)
}

/**
 * Any number other than 0 and 1 is neither delivery nor pickup.
 */
fun Int.isDeliveryType(): Boolean = this == DeliveryType.DELIVERY_TYPE.type

fun Int.isPickupType(): Boolean = this == DeliveryType.PICKUP_TYPE.type
