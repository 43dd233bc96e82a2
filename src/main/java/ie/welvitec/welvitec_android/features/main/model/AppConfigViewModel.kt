/*
 * Fetches the app configuration. On success it starts the analytics trackers, stores the config
 * and publishes it; on failure it publishes a string resource id to show. updateAppConfig runs the
 * use case on the io scheduler and delivers results on the ui scheduler, so both handlers set
 * LiveData values from the ui scheduler. The subscription is bound to this view model with
 * AutoDispose, and the view model itself is passed as the subscriber's error handler.
 */
package ie.welvitec.welvitec_android.features.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import ie.welvitec.welvitec_android.features.main.domain.usecases.GetAppConfigUseCase
import ie.welvitec.welvitec_android.features.main.domain.usecases.SaveAppConfigUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.WelvitecTrackerWrapper
import java.net.UnknownHostException

open class AppConfigViewModel(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val saveAppConfigUseCase: SaveAppConfigUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val trackerWrapper: WelvitecTrackerWrapper,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _appConfigSuccess = MutableLiveData<AppConfigDTO>()
    val getAppConfigSuccess: LiveData<AppConfigDTO> get() = _appConfigSuccess

    private val _appConfigError = MutableLiveData<Int>()
    val getAppConfigFailure: LiveData<Int> get() = _appConfigError


    fun updateAppConfig() {
        getAppConfigUseCase
            .invoke()
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnError { e ->
                handleAppConfigError(e)
            }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
               { responseServerModel ->
                   handleSuccessfulResponse(responseServerModel.data)
            }, this
            )
    }

    private fun handleAppConfigError(error: Throwable) {
        when (error) {
            is UnknownHostException -> {
                _appConfigError.value = R.string.No_Internet_Connection
            }
            else -> {
                // Any other failure is reported only when no config has been stored yet, so a
                // previously saved config lets the app carry on without an error message.
                if(appSettings.getAppConfig() == null) {
                    _appConfigError.value = R.string.Can_not_download_app_config_Please_contact_support
                }
            }
        }
    }

    private fun handleSuccessfulResponse(appConfig: AppConfigDTO){
        // Only the first Facebook token is used; a null or empty list skips Facebook setup.
        appConfig.facebookTokens?.let {
            if (it.isNotEmpty()) {
                trackerWrapper.initialiseFacebookAnalytics(appConfig.facebookTokens[0])
            }
        }

        trackerWrapper.initialiseGoogleAnalytics(appConfig.googleAnalyticsTokens)

        saveAppConfigUseCase.invoke(appConfig)
        _appConfigSuccess.value = appConfig
    }

}
