/*
 * Koin definition that builds an AddressFormElementsMapper around a RulesMapper resolved from the
 * same scope, so the container supplies the rule mapping instead of this object constructing it.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.AddressFormElementsMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.RulesMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddressFormElementsMapperDefinition : Function2<Scope, DefinitionParameters, AddressFormElementsMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressFormElementsMapper {
        return AddressFormElementsMapper(rulesMapper = scope.get<RulesMapper>() )
    }
}
