/*
 * Koin definition that creates a CollectionRestaurantDetailMapper with no constructor arguments,
 * so resolving it never looks up any other entry in the scope it is given.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.CollectionRestaurantDetailMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CollectionRestaurantDetailMapperDefinition : Function2<Scope, DefinitionParameters, CollectionRestaurantDetailMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CollectionRestaurantDetailMapper {
        return CollectionRestaurantDetailMapper()
    }
}
