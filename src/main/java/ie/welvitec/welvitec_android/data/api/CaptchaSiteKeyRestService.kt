package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.BuildConfig
import ie.welvitec.welvitec_android.data.api.response.CaptchaSiteKeyResponse
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import retrofit2.http.GET

interface CaptchaSiteKeyRestService {

    /**
     * The absolute URL from the build settings overrides the Retrofit base URL, so this call
     * always goes to that host whatever base URL the client uses.
     */
    @GET(BuildConfig.CAPTCHA_SITE_KEY_URL)
    suspend fun getCaptchaSiteKey(): ResponseServerModel<CaptchaSiteKeyResponse>
}
