/*
 * Builds a GetRestaurantDetailByIdUseCase from three restaurant use cases resolved in the given
 * Koin scope, plus the AppSettings singleton; the definition parameters are ignored.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.model.AppSettings

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRestaurantDetailByIdUseCaseFactory : Function2<Scope, DefinitionParameters, GetRestaurantDetailByIdUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetRestaurantDetailByIdUseCase {
        // The three use cases are resolved in argument order (summary, collection, then delivery),
        // and this order has to match the constructor's positions. AppSettings comes from
        // getInstance rather than from the scope, so an AppSettings registered in the scope is not
        // the one this use case receives.
        return GetRestaurantDetailByIdUseCase(
            scope.get<GetRestaurantsSummaryUseCase>(),
            scope.get<GetCollectionRestaurantDetailUseCase>(),
            scope.get<GetDeliveryRestaurantDetailUseCase>(),
            AppSettings.getInstance()
        )
    }
}
