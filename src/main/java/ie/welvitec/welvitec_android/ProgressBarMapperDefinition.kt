/*
 * Koin definition that creates a ProgressBarMapper with no constructor arguments and uses neither
 * the scope nor the definition parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.ProgressBarMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProgressBarMapperDefinition : Function2<Scope, DefinitionParameters, ProgressBarMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProgressBarMapper {
        return ProgressBarMapper()
    }
}
