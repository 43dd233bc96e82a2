package ie.welvitec.welvitec_android.features.map.view

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.model.AppSettings

/** The view model of the map screen, which is not part of this app. */
class MapViewModel(appSettings: AppSettings) : BaseViewModel(appSettings)
