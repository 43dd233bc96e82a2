package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderStatusViewedTrackingEvent

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds the tracking event. The parameters are ignored.
 */
internal object OrderStatusViewedDefinition : (Scope, DefinitionParameters) -> OrderStatusViewedTrackingEvent {
    override fun invoke(scope: Scope, param: DefinitionParameters): OrderStatusViewedTrackingEvent {
        // Lookup fails at creation time if WelvitecAmplitude is not registered in the scope.
        return OrderStatusViewedTrackingEvent(
            scope.get<WelvitecAmplitude>()
        )
    }
}
