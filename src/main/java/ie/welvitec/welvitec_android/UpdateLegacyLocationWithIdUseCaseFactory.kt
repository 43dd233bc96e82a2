/*
 * Builds UpdateLegacyLocationWithIdUseCase from the AddressRepository in the Koin scope. The
 * definition parameters are unused, so the location id must reach the use case some other way than
 * through this factory.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateLegacyLocationWithIdUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateLegacyLocationWithIdUseCaseFactory :
    Function2<Scope, DefinitionParameters, UpdateLegacyLocationWithIdUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = UpdateLegacyLocationWithIdUseCase(
        scope.get<AddressRepository>()
    )
}
