package ie.welvitec.welvitec_android.features.basket.domain.usecases

/** A percentage as the user reads it, e.g. 10 gives "10%". */
class GetFormattedPercentageUseCase {
    /**
     * No locale formatting: -5 gives "-5%".
     */
    operator fun invoke(percentage: Int): String = "$percentage%"
}
