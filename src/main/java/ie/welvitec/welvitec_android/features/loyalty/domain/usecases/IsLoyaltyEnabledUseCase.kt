package ie.welvitec.welvitec_android.features.loyalty.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** Whether the app config turns the loyalty campaign on. */
class IsLoyaltyEnabledUseCase(private val appSettings: AppSettings) {
    /**
     * A missing config or a missing flag counts as disabled.
     */
    operator fun invoke(): Boolean = appSettings.appConfig?.loyaltyEnabled == true
}
