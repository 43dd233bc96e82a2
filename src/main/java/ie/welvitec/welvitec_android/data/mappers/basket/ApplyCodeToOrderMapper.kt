package ie.welvitec.welvitec_android.data.mappers.basket

import ie.welvitec.welvitec_android.data.dto.voucher.ApplyCodeToOrderDto
import ie.welvitec.welvitec_android.data.mappers.Mapper
import ie.welvitec.welvitec_android.features.basket.domain.model.ApplyCodeToOrder

/**
 * Copies the voucher line as it is; the price stays negative, the amount taken off.
 */
class ApplyCodeToOrderMapper : Mapper<ApplyCodeToOrderDto, ApplyCodeToOrder> {
    override fun map(input: ApplyCodeToOrderDto): ApplyCodeToOrder =
        ApplyCodeToOrder(name = input.name, price = input.price)
}
