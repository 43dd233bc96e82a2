package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.model.Basket

/** The age confirmation for a basket with alcohol, which this app does not ask for. */
class AgreeOldEnoughToHaveAlcoholUseCase(private val basket: Basket)
