/*
 * Koin definition that creates a LoyaltyMapper with no constructor arguments and ignores both the
 * scope and the parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.loyalty.domain.mapper.LoyaltyMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoyaltyMapperDefinition : Function2<Scope, DefinitionParameters, LoyaltyMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoyaltyMapper {
        return LoyaltyMapper()
    }
}
