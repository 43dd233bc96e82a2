package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryLocationForm

/** A saved delivery location as a filled address form, to edit it; null when it is not saved. */
class GetSavedFormUseCase(private val getSavedDeliveryLocationsUseCase: GetSavedDeliveryLocationsUseCase) {
    /**
     * Always asks the server again rather than using lastSavedDeliveryLocations; a failed fetch
     * throws, whereas an id that is not found gives null.
     */
    suspend operator fun invoke(deliveryLocationId: Int): DeliveryLocationForm? =
        getSavedDeliveryLocationsUseCase().deliveryLocations
            .firstOrNull { it.deliveryLocationId == deliveryLocationId }
            ?.let {
                // Display lines and flags are dropped; only what the form can save again is kept.
                DeliveryLocationForm(
                    addressFields = it.addressFields,
                    coordinates = it.coordinates,
                    countryCode = it.countryCode,
                    deliveryInstructions = it.deliveryInstructions,
                    deliveryLocationId = it.deliveryLocationId
                )
            }
}
