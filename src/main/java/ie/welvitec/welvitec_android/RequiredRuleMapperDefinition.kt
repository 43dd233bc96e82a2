/*
 * Koin definition for RequiredRuleMapper with no dependencies; RulesMapperDefinition resolves it
 * as one of the four rule mappers it passes into RulesMapper.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.RequiredRuleMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RequiredRuleMapperDefinition: Function2<Scope, DefinitionParameters, RequiredRuleMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RequiredRuleMapper {
        return RequiredRuleMapper()
    }
}
