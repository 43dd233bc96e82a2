/*
 * Builds a TrackAddItemToBasketUseCase for Koin around the WelviTecAnalyticsWrapper from the
 * scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.menu.domain.usecases.TrackAddItemToBasketUseCase
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TrackAddItemToBasketUseCaseProvider  : Function2<Scope, DefinitionParameters, TrackAddItemToBasketUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): TrackAddItemToBasketUseCase {
        // The remove-item provider resolves the same wrapper type. Both basket tracking use cases
        // therefore depend on one analytics definition.
        val wrapper: WelviTecAnalyticsWrapper = scope.get()
        return TrackAddItemToBasketUseCase(wrapper)
    }
}
