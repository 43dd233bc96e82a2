package ie.welvitec.welvitec_android.features.basket.domain.usecases

import kotlin.math.roundToLong

/** A tip of the given percentage of an amount, rounded to the cent. */
class CalculateTipUseCase {
    /**
     * For example, 12.34 at 15% gives 185.1, which rounds to 185 and returns 1.85. A NaN amount
     * throws.
     */
    operator fun invoke(tipableTotal: Double, percentage: Int): Double =
        (tipableTotal * percentage).roundToLong() / 100.0
}
