package ie.welvitec.welvitec_android.features.main.domain.usecases

import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository

/** Forgets that the user was identified in the analytics (Amplitude), e.g. on logout. */
class ClearUserIsIdentifiedInAmpliUseCase(private val sharedPreferenceRepository: SharedPreferenceRepository) {
    operator fun invoke() {
        // Sets the flag back to false, so GetIsUserIdentifiedInAmpliUseCase reports not
        // identified.
        sharedPreferenceRepository.setUserIsIdentifiedInAmpli(false)
    }
}
