package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.SetAddressConfirmedAnalyticsUseCase
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps the scope's WelviTecAnalyticsWrapper in SetAddressConfirmedAnalyticsUseCase; the
 * definition parameters are ignored, so no per-call analytics context is passed here.
 */
internal object SetAddressConfirmedAnalyticsUseCaseFactory :
    Function2<Scope, DefinitionParameters, SetAddressConfirmedAnalyticsUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = SetAddressConfirmedAnalyticsUseCase(
        scope.get<WelviTecAnalyticsWrapper>()
    )
}
