package ie.welvitec.welvitec_android.features.basket.view.pickuptype

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.model.AppSettings

/** The view model of a pickup-type choice of the basket that this app does not offer. */
class TableServiceAndTakeOutViewModel(appSettings: AppSettings) : BaseViewModel(appSettings)
