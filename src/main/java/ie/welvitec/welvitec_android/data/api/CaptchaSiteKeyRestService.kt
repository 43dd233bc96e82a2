package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.api.response.CaptchaSiteKeyResponse
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import retrofit2.http.GET

interface CaptchaSiteKeyRestService {

    /**
     * The absolute URL overrides the Retrofit base URL, so this call always goes to this host
     * whatever base URL the client uses.
     */
    @GET("https://app.vendor.example/r/hcaptchasitekey")
    suspend fun getCaptchaSiteKey(): ResponseServerModel<CaptchaSiteKeyResponse>
}
