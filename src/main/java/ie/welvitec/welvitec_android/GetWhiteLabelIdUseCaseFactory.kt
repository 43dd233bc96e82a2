/*
 * Creates GetWhiteLabelIdUseCase from getAppSettings on the di given to the constructor. The Koin
 * scope and the definition parameters passed to invoke are both left unused.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetWhiteLabelIdUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class GetWhiteLabelIdUseCaseFactory(private val di: DI) :
    Function2<Scope, DefinitionParameters, GetWhiteLabelIdUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = GetWhiteLabelIdUseCase(di.getAppSettings())
}
