/*
 * Koin definition that builds a SavedDeliveryLocationMapper on top of a DeliveryLocationMapper
 * taken from the scope, so the container supplies that mapper together with its CoordinatesMapper.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryLocationMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.SavedDeliveryLocationMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavedDeliveryLocationMapperDefinition : Function2<Scope, DefinitionParameters, SavedDeliveryLocationMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SavedDeliveryLocationMapper {
        // This resolves DeliveryLocationMapper first; if that type or its CoordinatesMapper has no
        // definition, scope.get throws and no SavedDeliveryLocationMapper is created.
        return SavedDeliveryLocationMapper(deliveryLocationMapper = scope.get<DeliveryLocationMapper>())
    }
}
