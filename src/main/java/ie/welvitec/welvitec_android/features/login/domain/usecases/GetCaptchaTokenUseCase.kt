package ie.welvitec.welvitec_android.features.login.domain.usecases

import ie.welvitec.welvitec_android.data.repository.CaptchaRepository

/** The token of the last passed captcha, or null. */
class GetCaptchaTokenUseCase(private val captchaRepository: CaptchaRepository) {
    /**
     * Reads the token that SaveCaptchaTokenUseCase writes.
     */
    operator fun invoke(): String? = captchaRepository.captchaToken
}
