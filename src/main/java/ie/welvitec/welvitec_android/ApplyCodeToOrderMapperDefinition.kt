/*
 * Koin definition that creates an ApplyCodeToOrderMapper with no dependencies and ignores both the
 * scope and any definition parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.mappers.basket.ApplyCodeToOrderMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplyCodeToOrderMapperDefinition :
    Function2<Scope, DefinitionParameters, ApplyCodeToOrderMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApplyCodeToOrderMapper {
        return ApplyCodeToOrderMapper()
    }
}
