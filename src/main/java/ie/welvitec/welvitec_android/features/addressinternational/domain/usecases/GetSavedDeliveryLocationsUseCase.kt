package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.SavedDeliveryLocationMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocations

/**
 * The user's saved delivery locations, their display lines in the device's language. The last
 * answer is kept for the screens that list the locations without asking the server again.
 */
class GetSavedDeliveryLocationsUseCase(
    private val addressRepository: AddressRepository,
    private val getDeviceLanguageUseCase: GetDeviceLanguageUseCase,
    private val savedDeliveryLocationMapper: SavedDeliveryLocationMapper
) {
    /** The locations of the last successful call, or null before one. */
    var lastSavedDeliveryLocations: SavedDeliveryLocations? = null
        private set

    /** Throws when the server's answer is not successful. */
    suspend operator fun invoke(): SavedDeliveryLocations {
        // The language is read from the device at each call, so the display lines follow it.
        val response = addressRepository.getSavedDeliveryLocations(getDeviceLanguageUseCase())
        // Stored only after mapping succeeds; a failed call leaves the previous answer in place.
        return savedDeliveryLocationMapper.map(response.data).also { lastSavedDeliveryLocations = it }
    }
}
