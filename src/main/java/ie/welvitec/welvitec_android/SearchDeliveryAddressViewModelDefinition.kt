/*
 * Koin definition that creates SearchDeliveryAddressViewModel with the GooglePlacesApi, the
 * SchedulerProvider and AppSettings, resolved from the scope and passed in that constructor order.
 * The definition parameters passed in are not used.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.api.GooglePlacesApi
import ie.welvitec.welvitec_android.features.manualaddressentry.view.SearchDeliveryAddressViewModel
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchDeliveryAddressViewModelDefinition : Function2<Scope, DefinitionParameters, SearchDeliveryAddressViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SearchDeliveryAddressViewModel(scope.get<GooglePlacesApi>(), scope.get<SchedulerProvider>(), scope.get<AppSettings>())
}
