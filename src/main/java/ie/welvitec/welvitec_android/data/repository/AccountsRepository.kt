package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.dto.account.LoginResponseDto
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

/**
 * The user's account on the backend: phone login by SMS code.
 */
class AccountsRepository(private val accountRestService: AccountRestServiceRx) {

    /** Sends a login code by SMS to the number, with the captcha token the number screen got. */
    suspend fun sendSmsCode(phoneNumber: String, captchaToken: String?): ResponseServerModel<Any?> =
        accountRestService.sendSmsCode(phoneNumber, captchaToken, "")

    /** Checks the code sent to the number; a right code logs the user in. */
    suspend fun verifySmsCode(phoneNumber: String, code: String): ResponseServerModel<LoginResponseDto> =
        accountRestService.verifySmsCode(phoneNumber, code, "")
}
