package ie.welvitec.welvitec_android.common.api

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.api.AddressRestService
import ie.welvitec.welvitec_android.data.api.CaptchaSiteKeyRestService
import ie.welvitec.welvitec_android.data.api.GeoCodingRestServiceRx
import ie.welvitec.welvitec_android.data.api.GooglePlacesApi
import ie.welvitec.welvitec_android.data.api.MapRestServiceRx
import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.api.PaymentRestServiceRx
import ie.welvitec.welvitec_android.data.api.RestaurantRestServiceRx
import ie.welvitec.welvitec_android.data.api.SharingRestServiceRx
import retrofit2.Retrofit

/**
 * Builds each REST service of the app on a Retrofit client.
 */
object ApiInitializers {

    @JvmStatic
    fun createAccountRestService(retrofit: Retrofit): AccountRestServiceRx =
        retrofit.create(AccountRestServiceRx::class.java)

    /**
     * Each call to retrofit.create builds a new service object. Services made from one Retrofit
     * share its base URL, client, interceptors and converters, so the Retrofit passed in decides
     * which host a service calls.
     */
    @JvmStatic
    fun provideAddressRestService(retrofit: Retrofit): AddressRestService =
        retrofit.create(AddressRestService::class.java)

    @JvmStatic
    fun provideCaptchaRestService(retrofit: Retrofit): CaptchaSiteKeyRestService =
        retrofit.create(CaptchaSiteKeyRestService::class.java)

    @JvmStatic
    fun createGeoCodingRestService(retrofit: Retrofit): GeoCodingRestServiceRx =
        retrofit.create(GeoCodingRestServiceRx::class.java)

    @JvmStatic
    fun provideGooglePlacesApi(retrofit: Retrofit): GooglePlacesApi =
        retrofit.create(GooglePlacesApi::class.java)

    @JvmStatic
    fun createMapRestService(retrofit: Retrofit): MapRestServiceRx =
        retrofit.create(MapRestServiceRx::class.java)

    @JvmStatic
    fun createOrderRestService(retrofit: Retrofit): OrderRestServiceRx =
        retrofit.create(OrderRestServiceRx::class.java)

    @JvmStatic
    fun createPaymentRestService(retrofit: Retrofit): PaymentRestServiceRx =
        retrofit.create(PaymentRestServiceRx::class.java)

    @JvmStatic
    fun createRestaurantRestService(retrofit: Retrofit): RestaurantRestServiceRx =
        retrofit.create(RestaurantRestServiceRx::class.java)

    @JvmStatic
    fun createSharingRestService(retrofit: Retrofit): SharingRestServiceRx =
        retrofit.create(SharingRestServiceRx::class.java)
}
