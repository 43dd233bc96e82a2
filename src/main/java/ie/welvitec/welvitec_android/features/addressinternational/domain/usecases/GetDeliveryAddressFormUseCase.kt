package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryAddressFormMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryAddressForm

/** The address form of a country for this app, its labels in the device's language. */
class GetDeliveryAddressFormUseCase(
    private val addressRepository: AddressRepository,
    private val deliveryAddressFormMapper: DeliveryAddressFormMapper,
    private val getWhiteLabelIdUseCase: GetWhiteLabelIdUseCase,
    private val getDeviceLanguageUseCase: GetDeviceLanguageUseCase
) {
    /** Throws when the server's answer is not successful. */
    suspend operator fun invoke(countryCode: String): DeliveryAddressForm {
        // The white-label id and language are read at each call, so a new device language shows in
        // the next form fetched.
        val response = addressRepository.getDeliveryAddressForm(
            getWhiteLabelIdUseCase(),
            countryCode,
            getDeviceLanguageUseCase()
        )
        // The form keeps the server's element order, which is the order it is shown in.
        return deliveryAddressFormMapper.map(response.data)
    }
}
