/*
 * Computes the amount to pay. It takes the subtotal with delivery and processing fees, adds
 * voucherPrice as is and clamps the result at zero, then adds tax for tax type 1 and finally the
 * tip.
 */
package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.features.basket.domain.model.BasketItemPrices
import ie.welvitec.welvitec_android.model.Basket

class GetTotalBasketPriceUseCase(
  private val getBasketWithDeliveryAndProcessingFeeUseCase: GetBasketWithDeliveryAndProcessingFeeUseCase,
  private val basket: Basket
) {
  operator fun invoke(
    basketItemPrices: BasketItemPrices,
    tip: Double
  ): Double = with(basketItemPrices) {
    var totalBasketPrice = getBasketWithDeliveryAndProcessingFeeUseCase(basketItemPrices) + voucherPrice
    // Clamps before tax and tip are added. For example, subtotal 10 with voucherPrice -12 gives 0,
    // and adding tax 1.5 and tip 2 gives 3.5.
    if (totalBasketPrice < 0.0) totalBasketPrice = 0.0
    addTax(totalBasketPrice, basket.restaurantKt?.taxType, this.tax) + tip
  }

  // NOTE: Tax is added to the order total only for tax type 1
  private fun addTax(initialBasketPrice: Double, taxType: Int?, tax: Double) =
    if (taxType != null && taxType == 1) initialBasketPrice + tax else initialBasketPrice
}
