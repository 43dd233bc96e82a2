package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryAddressFormDto
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryLocationFormDto
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationDto
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationsDto
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * REST service for the user's saved delivery locations and the address form. The saved locations
 * are read by DeliveryLocationDeserialiser, which the Gson of this service's Retrofit must have
 * registered for SavedDeliveryLocationsDto.
 */
interface AddressRestService {

    /** The address form of the country, labels in the given language. */
    @GET("/Address/DeliveryAddressForm")
    suspend fun getDeliveryAddressForm(
        @Query("whiteLabelId") whiteLabelId: Int,
        @Query("countryCode") countryCode: String,
        @Query("language") language: String
    ): ResponseServerModel<DeliveryAddressFormDto>

    /** The user's saved delivery locations, display lines in the given language. */
    @GET("/Address/DeliveryLocations")
    suspend fun getSavedDeliveryLocations(
        @Query("language") language: String
    ): ResponseServerModel<SavedDeliveryLocationsDto>

    /** Saves a new delivery location; the answer is the location as saved. */
    @POST("/Address/DeliveryLocation")
    suspend fun submitDeliveryLocation(
        @Body form: DeliveryLocationFormDto
    ): ResponseServerModel<SavedDeliveryLocationDto>

    /** Saves the form over the saved location form.DeliveryLocationId; the answer is it as saved. */
    @POST("/Address/UpdateDeliveryLocation")
    suspend fun updateDeliveryLocation(
        @Body form: DeliveryLocationFormDto
    ): ResponseServerModel<SavedDeliveryLocationDto>
}
