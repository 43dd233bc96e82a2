/*
 * Koin definition that builds a GetDeliveryRestaurantDetailUseCase from the delivery detail mapper
 * and the restaurants repository, both taken from the scope. It matches the collection detail
 * definition apart from the mapper type.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.DeliveryRestaurantDetailMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantDetailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDeliveryRestaurantDetailUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetDeliveryRestaurantDetailUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetDeliveryRestaurantDetailUseCase(
            scope.get<DeliveryRestaurantDetailMapper>(),
            scope.get<RestaurantsRepository>()
        )
}
