package ie.welvitec.welvitec_android.features.login.domain.usecases

import ie.welvitec.welvitec_android.data.repository.CaptchaRepository
import ie.welvitec.welvitec_android.util.Result

/** The hCaptcha site key the login verifies with (kept for a day). */
class GetCaptchaSiteKeyUseCase(private val captchaRepository: CaptchaRepository) {
    /**
     * Suspends, so it must be called from a coroutine. A failed fetch comes back as
     * Result.Failure.
     */
    suspend operator fun invoke(): Result<String> = captchaRepository.getCaptchaSiteKey()
}
