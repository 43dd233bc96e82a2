package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings
import timber.log.Timber

/**
 * The address line and id of the delivery location the restaurant list is for: the given one, else
 * the current address kept in AppSettings. The line is null when the location is not among the
 * user's saved locations or these cannot be had.
 */
class GetDeliveryAddressParametersUseCase(
    private val appSettings: AppSettings,
    private val getSavedDeliveryLocationsUseCase: GetSavedDeliveryLocationsUseCase
) {
    suspend operator fun invoke(deliveryLocationId: Int? = null): Pair<String?, Int?> {
        // An explicit id wins over the current address; when both are null, no location matches
        // and the pair is (null, null).
        val targetId = deliveryLocationId ?: appSettings.deprecatedCurrentAddress?.deliveryLocationId
        val locations = try {
            getSavedDeliveryLocationsUseCase().deliveryLocations
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
        val location = locations.firstOrNull { it.deliveryLocationId == targetId }
        return Pair(location?.singleLineDisplay, targetId)
    }
}
