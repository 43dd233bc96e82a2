package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.model.Basket

/** The amount a tip percentage is taken of: the price of the dishes in the basket. */
class GetTipableTotalBasketUseCase(private val basket: Basket) {
    /**
     * CalculateTipUseCase takes the chosen percentage of this amount.
     */
    operator fun invoke(): Double = basket.totalPrice
}
