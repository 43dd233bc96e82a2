/*
 * Turns an integer order type into the domain DeliveryType: Delivery when isDeliveryType() holds,
 * and Collect for every other value, including unrecognised ones.
 */
package ie.welvitec.welvitec_android.data.mappers.deliverytype

import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.model.net.isDeliveryType

class DeliveryTypeMapper {

    fun map(input: Int): DeliveryType {
        return if (input.isDeliveryType()) {
            DeliveryType.Delivery
        } else {
            DeliveryType.Collect
        }
    }
}
