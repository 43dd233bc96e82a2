/*
 * Koin definition for OrderViewModel that combines an Int supplied by the caller, use cases
 * resolved from the scope, and a Basket obtained outside Koin. The Int is read from the injection
 * parameters when the view model is created. Every other dependency except Basket is looked up
 * with scope.get, so each of those types needs a Koin binding.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CanReorderUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetOrderHistoryDetailsUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrderDetailUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderViewModel
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.FormatReceiptLinkUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderViewModelDefinition : Function2<Scope, DefinitionParameters, OrderViewModel> {
    /**
     * Index 0 of the parameters must hold an Int, so the caller has to pass it first when
     * requesting this view model, or creation fails. Basket comes from Basket.getInstance() rather
     * than from the scope, so a Koin binding for Basket would not be used here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = OrderViewModel(parameters.elementAt<Int>(0, Int::class), scope.get<GetRestaurantDetailByIdUseCase>(), scope.get<GetIsSameVersionGuidUseCase>(), scope.get<GetRemoteMenuUseCase>(), scope.get<GetLocalMenuUseCase>(), scope.get<WelviTecAnalyticsWrapper>(), Basket.getInstance(), scope.get<GetOrderStatusUseCase>(), scope.get<IsOrderStatusOnUseCase>(), scope.get<GetPreviousOrderDetailUseCase>(), scope.get<CanReorderUseCase>(), scope.get<GetOrderHistoryDetailsUseCase>(), scope.get<FormatReceiptLinkUseCase>(), scope.get<AppSettings>())
}
