/*
 * Koin definition for DeliveryAddressFormMapper, which receives an AddressFormElementsMapper from
 * the scope; when these definitions are registered together, resolving it walks
 * DeliveryAddressFormMapper, then AddressFormElementsMapper, then RulesMapper and its four rule
 * mappers.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.AddressFormElementsMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryAddressFormMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryAddressFormMapperDefinition: Function2<Scope, DefinitionParameters, DeliveryAddressFormMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeliveryAddressFormMapper {
        return DeliveryAddressFormMapper(addressFormElementsMapper = scope.get<AddressFormElementsMapper>())
    }
}
