/*
 * Builds a TrackRemoveItemFromBasketUseCase for Koin around the WelviTecAnalyticsWrapper resolved
 * from the scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.menu.domain.usecases.TrackRemoveItemFromBasketUseCase
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TrackRemoveItemFromBasketUseCaseProvider  : Function2<Scope, DefinitionParameters, TrackRemoveItemFromBasketUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): TrackRemoveItemFromBasketUseCase {
        // If no WelviTecAnalyticsWrapper definition is reachable, Koin's resolution error stops
        // construction here.
        val wrapper: WelviTecAnalyticsWrapper = scope.get()
        return TrackRemoveItemFromBasketUseCase(wrapper)
    }
}
