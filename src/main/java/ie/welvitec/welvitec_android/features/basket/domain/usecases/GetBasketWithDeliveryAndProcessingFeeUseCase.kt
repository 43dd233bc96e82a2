package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.features.basket.domain.model.BasketItemPrices

/**
 * The dishes with the delivery fee and the processing (online ordering) fee, before voucher, tax
 * and tip.
 */
class GetBasketWithDeliveryAndProcessingFeeUseCase {
    /**
     * For example, 20.00 + 2.50 + 0.50 gives 23.00.
     */
    operator fun invoke(basketItemPrices: BasketItemPrices): Double = with(basketItemPrices) {
        itemsPrice + deliveryPrice + processingFee
    }
}
