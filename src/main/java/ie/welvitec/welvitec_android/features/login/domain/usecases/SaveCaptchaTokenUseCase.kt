package ie.welvitec.welvitec_android.features.login.domain.usecases

import ie.welvitec.welvitec_android.data.repository.CaptchaRepository

/** Keeps the token the passed captcha gave, for the SMS code request. */
class SaveCaptchaTokenUseCase(private val captchaRepository: CaptchaRepository) {
    operator fun invoke(token: String) {
        // Overwrites any token kept before.
        captchaRepository.captchaToken = token
    }
}
