/*
 * Koin definition that produces a CollectionRestaurantSummaryMapper from its no-argument
 * constructor, so resolving it through this object needs no other definition to be registered.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.CollectionRestaurantSummaryMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CollectionRestaurantSummaryMapperDefinition : Function2<Scope, DefinitionParameters, CollectionRestaurantSummaryMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CollectionRestaurantSummaryMapper {
        return CollectionRestaurantSummaryMapper()
    }
}
