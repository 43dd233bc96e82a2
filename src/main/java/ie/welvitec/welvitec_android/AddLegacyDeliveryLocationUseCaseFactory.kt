/*
 * Builds an AddLegacyDeliveryLocationUseCase for Koin by taking the AddressRepository from the
 * given scope. The definition parameters are never read, so callers cannot pass per-call values
 * into this use case.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.AddLegacyDeliveryLocationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddLegacyDeliveryLocationUseCaseFactory :
    Function2<Scope, DefinitionParameters, AddLegacyDeliveryLocationUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = AddLegacyDeliveryLocationUseCase(
        scope.get<AddressRepository>()
    )
}
