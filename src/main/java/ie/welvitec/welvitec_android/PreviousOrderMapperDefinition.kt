/*
 * Koin definition that creates a PreviousOrderMapper with no constructor arguments and uses
 * neither the scope nor the definition parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreviousOrderMapperDefinition : Function2<Scope, DefinitionParameters, PreviousOrderMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreviousOrderMapper {
        return PreviousOrderMapper()
    }
}
