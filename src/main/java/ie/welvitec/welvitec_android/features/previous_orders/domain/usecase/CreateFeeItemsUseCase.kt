/*
 * Builds the fee rows shown under a past order, each pairing a localised title with an amount
 * formatted in the order's currency. Rows are added in a fixed order: delivery, processing, tax,
 * tip. Each row appears only when its condition holds, so the list can be empty.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import android.content.Context
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.FeeItem
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.util.CurrencyUtil

class CreateFeeItemsUseCase(
    val context: Context
) {

    operator fun invoke(
        order: PreviousOrder,
        tax: Double?,
    ): List<FeeItem> {
        val result = mutableListOf<FeeItem>()
        // One formatter built from the order's ISO currency code is reused for every row, so all
        // amounts share one currency.
        val format = CurrencyUtil.Formatter.priceForCode(order.isoCurrency)

        // Delivery orders always get this row, even when deliveryAmount is 0.0.
        if (order.deliveryType is DeliveryType.Delivery) {
            result.add(
                FeeItem(
                    title = context.getString(R.string.Delivery_Fee),
                    amount = format.format(order.deliveryAmount)
                )
            )
        }

        // Zero or negative processing fees add no row.
        if (order.onlineOrderingFee > 0.0) {
            result.add(
                FeeItem(
                    title = context.getString(R.string.Processing_Fee),
                    amount = format.format(order.onlineOrderingFee),
                )
            )
        }

        // A null tax means tax must not be shown, but 0.0 still adds a row.
        if (tax != null) {
            result.add(
                FeeItem(
                    title = context.getString(R.string.Tax),
                    amount = format.format(tax),
                )
            )
        }

        // As with the processing fee, a 0.0 tip adds nothing.
        if (order.tipAmount > 0.0) {
            result.add(
                FeeItem(
                    title = context.getString(R.string.Tip),
                    amount = format.format(order.tipAmount),
                )
            )
        }

        return result
    }

}
