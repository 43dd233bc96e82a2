package ie.welvitec.welvitec_android.features.main.domain.usecases

import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository

/** Notes that the user was identified in the analytics (Amplitude). */
class SetUserIsIdentifiedInAmpliUseCase(private val sharedPreferenceRepository: SharedPreferenceRepository) {
    operator fun invoke() {
        // Kept in shared preferences; ClearUserIsIdentifiedInAmpliUseCase sets it back to false.
        sharedPreferenceRepository.setUserIsIdentifiedInAmpli(true)
    }
}
