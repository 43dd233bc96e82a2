package ie.welvitec.welvitec_android.features.gdpr.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.login.domain.usecases.IsAutoLogoutEnabledUseCase
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * The data-consent screen's state: the functional-data choice (which keeps the user logged in) is
 * offered only where users are logged out automatically without it.
 */
class UserDataSettingsViewModel(
    private val isAutoLogoutEnabledUseCase: IsAutoLogoutEnabledUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _shouldDisplayFunctionalCookiesInfo = MutableLiveData<Boolean>()
    val shouldDisplayFunctionalCookiesInfo: LiveData<Boolean> get() = _shouldDisplayFunctionalCookiesInfo

    init {
        // Set once at creation. IsAutoLogoutEnabledUseCase always returns true, so the info always
        // shows.
        _shouldDisplayFunctionalCookiesInfo.value = isAutoLogoutEnabledUseCase()
    }
}
