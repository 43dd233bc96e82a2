package ie.welvitec.welvitec_android.features.menu.domain.usecases

import kotlin.math.abs

/** The absolute value, as a use case the header animation can be given. */
class GetMathAbsUseCase {
    /**
     * As in kotlin.math, abs(Int.MIN_VALUE) stays negative because of overflow.
     */
    operator fun invoke(value: Int): Int = abs(value)
}
