/*
 * Koin definition that wraps the Basket from Basket.getInstance() in a CreateOrderMapper. The
 * basket is read each time invoke runs rather than resolved from the scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.basket.domain.mapper.CreateOrderMapper
import ie.welvitec.welvitec_android.model.Basket
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateOrderMapperDefinition : Function2<Scope, DefinitionParameters, CreateOrderMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateOrderMapper {
        return CreateOrderMapper(Basket.getInstance())
    }
}
