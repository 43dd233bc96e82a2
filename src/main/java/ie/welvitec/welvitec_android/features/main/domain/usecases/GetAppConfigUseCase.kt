package ie.welvitec.welvitec_android.features.main.domain.usecases

import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import ie.welvitec.welvitec_android.data.repository.AppRepository
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import io.reactivex.Single

/**
 * Fetches the app's configuration. The response is handed on as it is, so callers check
 * isSuccess before reading data.
 */
class GetAppConfigUseCase(private val appRepository: AppRepository) {

    /**
     * Nothing is stored here; SaveAppConfigUseCase keeps a fetched config in the settings.
     */
    operator fun invoke(): Single<ResponseServerModel<AppConfigDTO>> =
        appRepository.getAppConfig()
}
