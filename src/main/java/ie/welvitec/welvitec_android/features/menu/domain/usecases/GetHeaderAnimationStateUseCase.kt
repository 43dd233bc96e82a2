package ie.welvitec.welvitec_android.features.menu.domain.usecases

/**
 * The state of the menu's collapsing header for an offset of its app bar (0 when fully open, minus
 * the total scroll range when fully collapsed).
 */
class GetHeaderAnimationStateUseCase(private val getMathAbsUseCase: GetMathAbsUseCase) {

    enum class HeaderAnimationState { EXPANDED, COLLAPSED, IN_BETWEEN }

    operator fun invoke(verticalOffset: Int, totalScrollRange: Int): HeaderAnimationState {
        // The sign is dropped, e.g. offset -300 with range 300 is COLLAPSED; offset 0 is EXPANDED
        // even when the range is 0.
        val offset = getMathAbsUseCase(verticalOffset)
        return when {
            offset == 0 -> HeaderAnimationState.EXPANDED
            offset >= totalScrollRange -> HeaderAnimationState.COLLAPSED
            else -> HeaderAnimationState.IN_BETWEEN
        }
    }
}
