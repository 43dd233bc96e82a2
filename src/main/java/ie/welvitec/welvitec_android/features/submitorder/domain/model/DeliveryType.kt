package ie.welvitec.welvitec_android.features.submitorder.domain.model

/**
 * How an order reaches the customer: brought to an address, or collected at the restaurant.
 */
sealed class DeliveryType {
    /**
     * Both cases are objects, so a when over them is exhaustive without an else branch.
     */
    object Delivery : DeliveryType()
    object Collect : DeliveryType()
}
