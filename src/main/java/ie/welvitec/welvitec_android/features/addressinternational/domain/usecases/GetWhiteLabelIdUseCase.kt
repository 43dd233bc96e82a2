package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** The id of the white-label app this build is. */
class GetWhiteLabelIdUseCase(private val appSettings: AppSettings) {
    /**
     * Read from AppSettings at each call; not cached here.
     */
    operator fun invoke(): Int = appSettings.whiteLabelId
}
