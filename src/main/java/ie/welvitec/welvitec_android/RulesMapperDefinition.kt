/*
 * Koin definition that assembles a RulesMapper from four rule mappers resolved in the same scope:
 * input length, pattern, predefined and required. AddressFormElementsMapperDefinition depends on
 * the result, so all four must be registered before an address form mapper can resolve.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.InputLengthRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.PatternRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.PredefinedRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.RequiredRuleMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.RulesMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RulesMapperDefinition : Function2<Scope, DefinitionParameters, RulesMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RulesMapper {
        // The arguments are named, so reordering the get calls leaves the constructed mapper the
        // same; any get throws if its type has no reachable definition, and then no RulesMapper is
        // created.
        return RulesMapper(
            inputLengthRuleMapper = scope.get<InputLengthRuleMapper>(),
            patternRuleMapper = scope.get<PatternRuleMapper>(),
            predefinedRuleMapper = scope.get<PredefinedRuleMapper>(),
            requiredRuleMapper = scope.get<RequiredRuleMapper>()
        )
    }
}
