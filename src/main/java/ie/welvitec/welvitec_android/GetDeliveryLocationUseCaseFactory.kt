/*
 * Builds GetDeliveryLocationUseCase from the MapRepository found in the Koin scope. The definition
 * parameters are ignored, so every instance is backed by whatever MapRepository the scope
 * provides.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.MapRepository
import ie.welvitec.welvitec_android.features.map.domain.usecases.GetDeliveryLocationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDeliveryLocationUseCaseFactory :
    Function2<Scope, DefinitionParameters, GetDeliveryLocationUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = GetDeliveryLocationUseCase(
        scope.get<MapRepository>()
    )
}
