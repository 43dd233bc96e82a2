package ie.welvitec.welvitec_android.features.manualaddressentry.view

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * The view model of the delivery-or-collection choice. No screen of the app uses it yet, so it
 * declares no state.
 */
@Suppress("unused")
class PickRestaurantTypeViewModel(
    private val getSavedDeliveryLocationsUseCase: GetSavedDeliveryLocationsUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings)
