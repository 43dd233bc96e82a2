package ie.welvitec.welvitec_android.features.login.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/**
 * Whether a logged-in user without the functional data consent ("remember me") is logged out when
 * the app starts again. Neither the app config nor the settings carry a switch for it, so it is
 * always on in this app.
 */
class IsAutoLogoutEnabledUseCase(private val appSettings: AppSettings) {
    /**
     * A constant, so callers never see false.
     */
    operator fun invoke(): Boolean = true
}
