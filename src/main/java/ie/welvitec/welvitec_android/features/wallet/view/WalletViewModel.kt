package ie.welvitec.welvitec_android.features.wallet.view

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.model.AppSettings

/** The view model of the wallet screen, which is not part of this app. */
class WalletViewModel(appSettings: AppSettings) : BaseViewModel(appSettings)
