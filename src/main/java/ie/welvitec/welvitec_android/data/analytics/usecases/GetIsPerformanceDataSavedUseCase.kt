package ie.welvitec.welvitec_android.data.analytics.usecases

import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository

/**
 * Whether the user gave the performance data consent, which analytics need.
 */
class GetIsPerformanceDataSavedUseCase(private val sharedPreferenceRepository: SharedPreferenceRepository) {
    /**
     * Reads the stored flag on every call, so a changed consent counts at once.
     */
    operator fun invoke(): Boolean = sharedPreferenceRepository.isPerformanceDataSaved()
}
