package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import io.reactivex.Single

/**
 * The app's configuration on the backend.
 */
class AppRepository(private val accountRestService: AccountRestServiceRx) {

    /**
     * Unlike the other repositories' suspend calls, this returns an RxJava Single the caller
     * subscribes to.
     */
    fun getAppConfig(): Single<ResponseServerModel<AppConfigDTO>> = accountRestService.getAppConfig()
}
