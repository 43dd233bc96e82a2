package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryLocationFormDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryLocationForm

/** Saves a filled address form as a new delivery location of the user. */
class SubmitDeliveryAddressFormUseCase(
    private val addressRepository: AddressRepository,
    private val deliveryLocationFormDTOMapper: DeliveryLocationFormDTOMapper
) {
    /** The new location's DeliveryLocationId; throws when the server refuses the form. */
    suspend operator fun invoke(deliveryLocationForm: DeliveryLocationForm): Int {
        // The form's coordinates are sent as given; unlike the update, nothing is looked up again
        // here.
        val response = addressRepository.submitDeliveryAddressForm(
            deliveryLocationFormDTOMapper.map(deliveryLocationForm)
        )
        // The id comes from the server's answer, not the form, whose deliveryLocationId is passed
        // through as set.
        return response.data.deliveryLocationId
    }
}
