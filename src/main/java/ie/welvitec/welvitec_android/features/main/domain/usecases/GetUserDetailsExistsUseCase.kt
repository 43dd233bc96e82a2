package ie.welvitec.welvitec_android.features.main.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** Whether the settings hold the logged-in user's account details. */
class GetUserDetailsExistsUseCase(private val appSettings: AppSettings) {
    /**
     * Only presence is checked; the details' content is not looked at.
     */
    operator fun invoke(): Boolean = appSettings.userAccountDetails != null
}
