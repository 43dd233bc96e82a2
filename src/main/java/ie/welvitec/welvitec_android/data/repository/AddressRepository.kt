package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.AddressRestService
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryAddressFormDto
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryLocationFormDto
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationDto
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationsDto
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

/** The user's saved delivery locations and the address form, from the backend. */
class AddressRepository(private val addressRestService: AddressRestService) {

    suspend fun getDeliveryAddressForm(
        whiteLabelId: Int,
        countryCode: String,
        language: String
    ): ResponseServerModel<DeliveryAddressFormDto> =
        addressRestService.getDeliveryAddressForm(whiteLabelId, countryCode, language)

    /**
     * Parsed by DeliveryLocationDeserialiser, so JSON nulls arrive already replaced by defaults.
     */
    suspend fun getSavedDeliveryLocations(language: String): ResponseServerModel<SavedDeliveryLocationsDto> =
        addressRestService.getSavedDeliveryLocations(language)

    /**
     * Saves a new location; the form's deliveryLocationId is null here.
     */
    suspend fun submitDeliveryAddressForm(form: DeliveryLocationFormDto): ResponseServerModel<SavedDeliveryLocationDto> =
        addressRestService.submitDeliveryLocation(form)

    /**
     * Changes a saved location; the form must carry that location's deliveryLocationId.
     */
    suspend fun updateDeliveryAddressForm(form: DeliveryLocationFormDto): ResponseServerModel<SavedDeliveryLocationDto> =
        addressRestService.updateDeliveryLocation(form)
}
