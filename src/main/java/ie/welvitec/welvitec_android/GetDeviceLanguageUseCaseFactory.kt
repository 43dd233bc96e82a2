/*
 * Creates GetDeviceLanguageUseCase around the LocaleWrapper from the Koin scope. The definition
 * parameters are unused, so the language comes only through that wrapper, not from caller input.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeviceLanguageUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.util.LocaleWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDeviceLanguageUseCaseFactory :
    Function2<Scope, DefinitionParameters, GetDeviceLanguageUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = GetDeviceLanguageUseCase(
        scope.get<LocaleWrapper>()
    )
}
