/*
 * Koin definition that constructs DeliveryAddressManuallyViewModel by resolving five dependencies
 * from the scope and passing them in by position. It reads no injection parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.manualaddressentry.view.DeliveryAddressManuallyViewModel
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderMethodSelectedEventTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderStartedTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.usecases.GeoCodeByLocationUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryAddressManuallyViewModelDefinition : Function2<Scope, DefinitionParameters, DeliveryAddressManuallyViewModel> {
    /**
     * The arguments are positional, so their order must match the constructor: the geocoding use
     * case, the scheduler provider, the two tracking events, then AppSettings. If any of them has
     * no Koin binding, creating the view model fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DeliveryAddressManuallyViewModel(scope.get<GeoCodeByLocationUseCase>(), scope.get<SchedulerProvider>(), scope.get<OrderMethodSelectedEventTrackingEvent>(), scope.get<OrderStartedTrackingEvent>(), scope.get<AppSettings>())
}
