package ie.welvitec.welvitec_android.features.drawermenu.view

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.model.AppSettings

/** The view model of the drawer menu; MainActivity builds the drawer itself. */
class DrawerMenuViewModel(appSettings: AppSettings) : BaseViewModel(appSettings)
