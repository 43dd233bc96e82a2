/*
 * Koin definition for OrderViewModelPepesOnStatusOff. It is built from a PreviousOrderItemsWrapper
 * handed in by the caller, plus a mapper, use cases, the analytics wrapper and AppSettings
 * resolved from the scope. It follows the same pattern as OrderViewModelDefinition: one injection
 * parameter, Basket from its static accessor, and everything else through scope.get.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapperStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsStatusOffUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.RateOrderUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderViewModelPepesOnStatusOff
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.misc.PreviousOrderItemsWrapper
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderViewModelPepesOnStatusOffDefinition : Function2<Scope, DefinitionParameters, OrderViewModelPepesOnStatusOff> {
    /**
     * The wrapper must be passed as the first injection parameter and must have exactly that type.
     * The thirteen constructor arguments are positional, so any change to their order here has to
     * match the constructor. Basket.getInstance() bypasses the scope, so it cannot be replaced
     * through Koin.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = OrderViewModelPepesOnStatusOff(parameters.elementAt<PreviousOrderItemsWrapper>(0, PreviousOrderItemsWrapper::class), scope.get<MenuZoneItemsMapperStatusOff>(), scope.get<CreateFeeItemsStatusOffUseCase>(), scope.get<GetRestaurantDetailByIdUseCase>(), scope.get<GetIsSameVersionGuidUseCase>(), scope.get<GetRemoteMenuUseCase>(), scope.get<GetLocalMenuUseCase>(), scope.get<RateOrderUseCase>(), scope.get<WelviTecAnalyticsWrapper>(), Basket.getInstance(), scope.get<GetOrderStatusUseCase>(), scope.get<IsOrderStatusOnUseCase>(), scope.get<AppSettings>())
}
