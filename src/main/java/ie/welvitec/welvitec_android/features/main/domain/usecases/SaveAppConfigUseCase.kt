package ie.welvitec.welvitec_android.features.main.domain.usecases

import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import ie.welvitec.welvitec_android.model.AppSettings

/** Keeps the fetched app config in the settings, saved for the next start. */
class SaveAppConfigUseCase(private val appSettings: AppSettings) {
    operator fun invoke(appConfig: AppConfigDTO) {
        appSettings.appConfig = appConfig
        // Without save the config lives only in memory and is gone at the next start.
        appSettings.save()
    }
}
