package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetCountryCodeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Creates GetCountryCodeUseCase from getAppSettings on the di held by the constructor. Neither the
 * Koin scope nor the definition parameters are read.
 */
internal class GetCountryCodeUseCaseFactory(private val di: DI) :
    Function2<Scope, DefinitionParameters, GetCountryCodeUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = GetCountryCodeUseCase(di.getAppSettings())
}
