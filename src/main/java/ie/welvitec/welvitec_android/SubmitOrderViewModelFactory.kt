/*
 * Wires a SubmitOrderViewModel for Koin. The order data arrives as a definition parameter, and the
 * other collaborators are looked up in the scope. Those collaborators cover submitting and
 * cancelling orders, previous-order and status queries, the 3DS callback, receipt and loyalty
 * lookups, a phone-call action, several analytics events, a scheduler provider and a browser
 * helper. Each invocation produces a separate view model, and no state is kept between calls.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.basket.domain.analytics.ChefNoteSubmittedTrackingEvent
import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.GetLoyaltyUseCase
import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.IsLoyaltyEnabledUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapDeliveryTypeUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapExpectedCompletedTimeUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderCancelledTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderFailedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderPlacedSuccessfullyTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderStatusViewedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CallFromPhoneNumberUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CancelOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetPreviousOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetReceiptCodeUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.SubmitOrderViewModel
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.wallet.domain.RemoveLocallySavedCardUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.BrowserHelper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Stateless singleton whose invoke has the shape of a Koin definition function, taking the
 * resolving scope and the caller's parameters and returning the view model.
 */
internal object SubmitOrderViewModelFactory : (Scope, DefinitionParameters) -> SubmitOrderViewModel {
    /**
     * Every scope.get call is evaluated before the constructor runs. If one dependency is
     * unregistered, the whole creation fails, and no partially built view model is returned.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubmitOrderViewModel {
        // SubmitOrderData must be the first parameter given when this view model is requested;
        // without an element at index 0, the lookup fails.
        val data = parameters.elementAt<SubmitOrderData>(0, SubmitOrderData::class)

        // The twenty-one arguments are positional, so any change here must follow the
        // constructor's order exactly. AppSettings comes from its static accessor rather than the
        // scope, so an AppSettings definition registered in Koin, including one replaced for
        // tests, does not reach this view model.
        return SubmitOrderViewModel(
            data,
            scope.get<BrowserHelper>(),
            scope.get<SubmitOrderUseCase>(),
            scope.get<GetPreviousOrderUseCase>(),
            scope.get<CancelOrderUseCase>(),
            scope.get<SchedulerProvider>(),
            scope.get<RemoveLocallySavedCardUseCase>(),
            scope.get<OrderCancelledTrackingEvent>(),
            scope.get<OrderFailedTrackingEvent>(),
            scope.get<ChefNoteSubmittedTrackingEvent>(),
            scope.get<OrderPlacedSuccessfullyTrackingEvent>(),
            scope.get<Callback3DSClientSecretUseCase>(),
            scope.get<GetOrderStatusUseCase>(),
            scope.get<CallFromPhoneNumberUseCase>(),
            scope.get<MapDeliveryTypeUseCase>(),
            scope.get<MapExpectedCompletedTimeUseCase>(),
            scope.get<IsLoyaltyEnabledUseCase>(),
            scope.get<GetReceiptCodeUseCase>(),
            scope.get<OrderStatusViewedTrackingEvent>(),
            scope.get<GetLoyaltyUseCase>(),
            AppSettings.getInstance()
        )
    }
}
