/*
 * Builds the fee lines shown for a previous order, each with a localized label and an amount
 * formatted in the order's own currency. Lines are added in a fixed order: delivery, processing,
 * tax, then tip.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import android.content.Context
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.FeeItem
import ie.welvitec.welvitec_android.model.net.isDeliveryType
import ie.welvitec.welvitec_android.util.CurrencyUtil

class CreateFeeItemsStatusOffUseCase(val context: Context) {
    operator fun invoke(
        order: PreviousOrderDto,
        tax: Double?
    ): List<FeeItem> {
        val feeItems = mutableListOf<FeeItem>()
        val currencyFormatter = CurrencyUtil.Formatter.priceForCode(order.isoCurrency)

        // The delivery fee is listed for every delivery-type order, even when its amount is zero.
        if (order.deliveryType.isDeliveryType()) feeItems += FeeItem(context.getString(R.string.Delivery_Fee), currencyFormatter.format(order.deliveryAmount))
        // Processing fee and tip appear only when positive. Tax appears whenever it is non-null,
        // including 0.0.
        if (order.onlineOrderingFee > 0) feeItems += FeeItem(context.getString(R.string.Processing_Fee), currencyFormatter.format(order.onlineOrderingFee))
        if (tax != null) feeItems += FeeItem(context.getString(R.string.Tax), currencyFormatter.format(tax))
        if (order.tipAmount > 0) feeItems += FeeItem(context.getString(R.string.Tip), currencyFormatter.format(order.tipAmount))
        return feeItems
    }
}
