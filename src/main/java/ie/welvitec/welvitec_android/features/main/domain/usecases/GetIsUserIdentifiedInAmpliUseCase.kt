package ie.welvitec.welvitec_android.features.main.domain.usecases

import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository

/** Whether the user was already identified in the analytics (Amplitude). */
class GetIsUserIdentifiedInAmpliUseCase(private val sharedPreferenceRepository: SharedPreferenceRepository) {
    /**
     * Read from shared preferences, so it outlasts restarts until
     * ClearUserIsIdentifiedInAmpliUseCase resets it.
     */
    operator fun invoke(): Boolean = sharedPreferenceRepository.isUserIdentifiedInAmpli()
}
