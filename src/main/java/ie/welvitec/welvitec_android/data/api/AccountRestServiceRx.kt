package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.BuildConfig
import ie.welvitec.welvitec_android.data.api.response.CaptchaSiteKeyResponse
import ie.welvitec.welvitec_android.data.dto.account.LoginResponseDto
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * REST service for the app's configuration and the user's account: phone login by SMS code.
 */
interface AccountRestServiceRx {

    /**
     * The configuration of this app, fetched at start.
     */
    @GET("/App/AppConfig")
    fun getAppConfig(): Single<ResponseServerModel<AppConfigDTO>>

    /**
     * Same call as CaptchaSiteKeyRestService.getCaptchaSiteKey: the absolute URL from the build
     * settings overrides the Retrofit base URL.
     */
    @GET(BuildConfig.CAPTCHA_SITE_KEY_URL)
    suspend fun getCaptchaSiteKey(): ResponseServerModel<CaptchaSiteKeyResponse>

    /**
     * Sends a new login code by SMS to the number (international form, e.g. +353851234567). The
     * captcha token is the one the phone-number screen got; the String body is required only
     * because a POST here is declared with a body.
     */
    @POST("/Account/SendSmsCode")
    suspend fun sendSmsCode(
        @Query("phoneNumber") phoneNumber: String,
        @Query("captchaToken") captchaToken: String?,
        @Body emptyBody: String
    ): ResponseServerModel<Any?>

    /**
     * Checks the code sent to the number; a right code logs the user in and gives the session
     * cookie and the account, a wrong one an unsuccessful response with a UserMessage.
     */
    @POST("/Account/VerifySmsCode")
    suspend fun verifySmsCode(
        @Query("phoneNumber") phoneNumber: String,
        @Query("code") code: String,
        @Body emptyBody: String
    ): ResponseServerModel<LoginResponseDto>
}
