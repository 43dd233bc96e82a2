package ie.welvitec.welvitec_android.features.profile.view

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.main.domain.analytics.IdentifyUserTrackingEvent
import ie.welvitec.welvitec_android.features.main.domain.usecases.ClearUserIsIdentifiedInAmpliUseCase
import ie.welvitec.welvitec_android.features.profile.domain.SaveUserIsLoggedOutUseCase
import ie.welvitec.welvitec_android.model.AppSettings

/** The view model of the profile screen, which is not part of this app. */
class ProfileViewModel(
    private val saveUserIsLoggedOutUseCase: SaveUserIsLoggedOutUseCase,
    private val clearUserIsIdentifiedInAmpliUseCase: ClearUserIsIdentifiedInAmpliUseCase,
    private val identifyUserTrackingEvent: IdentifyUserTrackingEvent,
    appSettings: AppSettings
) : BaseViewModel(appSettings)
