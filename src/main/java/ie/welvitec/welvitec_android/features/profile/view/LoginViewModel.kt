package ie.welvitec.welvitec_android.features.profile.view

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.model.AppSettings

/** The view model of the profile's login screen, which is not part of this app. */
class LoginViewModel(appSettings: AppSettings) : BaseViewModel(appSettings)
