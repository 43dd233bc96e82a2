package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryLocationFormDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryLocationForm

/**
 * Saves an edited address form over the saved delivery location it was made from. The coordinates
 * are looked up again from the edited fields; where the geocoder finds none, the form's own are
 * kept.
 */
class UpdateDeliveryAddressFormUseCase(
    private val addressRepository: AddressRepository,
    private val deliveryLocationFormDTOMapper: DeliveryLocationFormDTOMapper,
    private val updateDeliveryAddressCoordinateUseCase: UpdateDeliveryAddressCoordinateUseCase
) {
    /** The location's DeliveryLocationId; throws when the server refuses the form. */
    suspend operator fun invoke(deliveryLocationForm: DeliveryLocationForm): Int {
        // Only a form made from a saved location can be updated; without an id this throws
        // IllegalStateException before any network call.
        checkNotNull(deliveryLocationForm.deliveryLocationId)
        // A point that is found replaces the form's own coordinates; when none is found they are
        // kept, and they may be null.
        val coordinates = updateDeliveryAddressCoordinateUseCase(deliveryLocationForm)
            ?: deliveryLocationForm.coordinates
        // The copy leaves the caller's form unchanged.
        val response = addressRepository.updateDeliveryAddressForm(
            deliveryLocationFormDTOMapper.map(deliveryLocationForm.copy(coordinates = coordinates))
        )
        return response.data.deliveryLocationId
    }
}
