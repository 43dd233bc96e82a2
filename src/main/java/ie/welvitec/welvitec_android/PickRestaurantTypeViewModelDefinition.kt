/*
 * Koin definition that builds PickRestaurantTypeViewModel from the saved-delivery-locations use
 * case and AppSettings, both resolved from the scope. It reads no injection parameters, so callers
 * need not pass any.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase
import ie.welvitec.welvitec_android.features.manualaddressentry.view.PickRestaurantTypeViewModel
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PickRestaurantTypeViewModelDefinition : Function2<Scope, DefinitionParameters, PickRestaurantTypeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PickRestaurantTypeViewModel(scope.get<GetSavedDeliveryLocationsUseCase>(), scope.get<AppSettings>())
}
