package ie.welvitec.welvitec_android.features.submitorder.view

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.uber.autodispose.AutoDispose

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.ListOfElementsMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.domain.model.Order
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CancelOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedGetPreviousOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedSubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.RateAppUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.model.DeprecatedSubmitOrderViewState
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.PaymentMethodType
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.RedirectOrderStates
import ie.welvitec.welvitec_android.model.ServerError
import ie.welvitec.welvitec_android.util.BrowserHelper
import ie.welvitec.welvitec_android.util.CurrencyUtil.Formatter

import java.util.concurrent.TimeUnit

/**
 * The placed-order screen with the order status off: places the order (DeprecatedSubmitOrderUseCase)
 * when created, then shows it, with a countdown to cancel a cash order, the authorise button of an
 * order waiting for its payment in the browser, and the group rating the server asks for.
 */
class DeprecatedSubmitOrderViewModel(
    private val submitOrderData: SubmitOrderData,
    private val browserHelper: BrowserHelper,
    private val deprecatedSubmitOrderUseCase: DeprecatedSubmitOrderUseCase,
    private val deprecatedGetPreviousOrderUseCase: DeprecatedGetPreviousOrderUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val callback3DSClientSecretUseCase: Callback3DSClientSecretUseCase,
    private val rateAppUseCase: RateAppUseCase,
    private val schedulerProvider: SchedulerProvider,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _viewState = MutableLiveData<DeprecatedSubmitOrderViewState>()
    val viewState: LiveData<DeprecatedSubmitOrderViewState> get() = _viewState

    private val _onStartCancelTimer = MutableLiveData<Event<Int>>()
    val onStartCancelTimer: LiveData<Event<Int>> get() = _onStartCancelTimer

    private val _onSubmitOrderFailed = MutableLiveData<Event<String>>()
    val onSubmitOrderFailed: LiveData<Event<String>> get() = _onSubmitOrderFailed

    private val _onCancelOrderFailed = MutableLiveData<Event<String>>()
    val onCancelOrderFailed: LiveData<Event<String>> get() = _onCancelOrderFailed

    private val _onOkButtonTapped = MutableLiveData<Event<Int?>>()
    val onOkButtonTapped: LiveData<Event<Int?>> get() = _onOkButtonTapped

    private val _onOpenStripeUrl = MutableLiveData<Event<String>>()
    val onOpenStripeUrl: LiveData<Event<String>> get() = _onOpenStripeUrl

    private val _onNoBrowserInstalled = MutableLiveData<Event<Unit>>()
    val onNoBrowserInstalled: LiveData<Event<Unit>> get() = _onNoBrowserInstalled

    private val _onShowLoader = MutableLiveData<Boolean>()
    val onShowLoader: LiveData<Boolean> get() = _onShowLoader

    /**
     * This is null until the submit succeeds. Each public action returns or does nothing while it
     * is null.
     */
    private var order: Order? = null

    // Only a cash order can be cancelled from this screen.
    private val areCanceledButtonsHidden =
        PaymentMethodType.CASH.type != submitOrderData.paymentMethodType

    /**
     * Creating this view model places the order, so every new instance submits once more.
     */
    init {
        submitOrder()
    }

    private fun submitOrder() {
        // This state is set before the request so the screen has a state while the order is being
        // placed.
        _viewState.value = DeprecatedSubmitOrderViewState.InitialState(areCanceledButtonsHidden)
        deprecatedSubmitOrderUseCase(submitOrderData)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ order ->
                this.order = order
                // An order paid through the bank's page is shown once that payment is done.
                if (order.hasRedirectUri()) {
                    // The order was stored just above, so checkRedirectOrderState and
                    // onAuthorizedPaymentTapped can find it when the user comes back from the
                    // browser.
                    openRedirectUri(order.redirectUri!!)
                } else {
                    showOrderPlaced(order)
                }
            }, { _onSubmitOrderFailed.value = errorMessage(it, R.string.Sorry_the_order_is_not_created).toEvent() })
    }

    private fun showOrderPlaced(order: Order) {
        _viewState.value = DeprecatedSubmitOrderViewState.OrderPlacedState(
            additionalText = order.additionalText,
            isGroupRatingVisible = order.isGroupRateVisible,
            areCanceledButtonsHidden = areCanceledButtonsHidden,
            orderItems = mapOrderItems(order)
        )
        // Only a cash order starts the countdown, running for the order's
        // cancelOrderPeriodSeconds.
        if (!areCanceledButtonsHidden) {
            _onStartCancelTimer.value = order.cancelOrderPeriodSeconds.toEvent()
        }
    }

    private fun openRedirectUri(redirectUri: String) {
        // Without a browser that can open the URI, the screen gets onNoBrowserInstalled instead
        // and should answer with onNoBrowserFound.
        if (browserHelper.isBrowserInstalled(redirectUri)) {
            _onOpenStripeUrl.value = redirectUri.toEvent()
        } else {
            _onNoBrowserInstalled.value = Unit.toEvent()
        }
    }

    /**
     * Back from the bank's page: polls the order each second until it is paid or cancelled, or
     * until the payment turns out not to be authorised.
     */
    fun checkRedirectOrderState(delaySeconds: Long = 0) {
        // Nothing is polled before the order is placed, or for an order paid without a redirect.
        val placedOrder = order ?: return
        if (!placedOrder.hasRedirectUri()) return
        _onShowLoader.value = true
        // The first check waits delaySeconds, which is 0 by default. Each repeat waits 1 second.
        // Polling has no count limit: it stops only on one of the three outcomes below or on an
        // error.
        deprecatedGetPreviousOrderUseCase(placedOrder.orderId)
            .delaySubscription(delaySeconds, TimeUnit.SECONDS)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ freshOrder ->
                _onShowLoader.value = false
                when {
                    RedirectOrderStates.isRedirectOrderSuccessState(freshOrder.orderState) -> {
                        // The basket is cleared only once the payment succeeded. A cancelled or
                        // unauthorised payment leaves it as it was.
                        Basket.getInstance().clearBasket()
                        // This shows the order as submitted. freshOrder supplies only its state.
                        showOrderPlaced(placedOrder)
                    }
                    RedirectOrderStates.isRedirectOrderCancelState(freshOrder.orderState) ->
                        _viewState.value = DeprecatedSubmitOrderViewState.CanceledOrderState(
                            additionalText = placedOrder.additionalText,
                            isGroupRatingVisible = false,
                            areCanceledButtonsHidden = true
                        )
                    // The client secret is cleared only after the action-required state has been
                    // shown.
                    !callback3DSClientSecretUseCase.hasSameClientSecret(placedOrder.redirectUri) -> {
                        showActionRequired(placedOrder)
                        callback3DSClientSecretUseCase.clear3DSClientSecret()
                    }
                    else -> checkRedirectOrderState(delaySeconds = 1)
                }
            }, {
                // A failed check reuses the order-not-created message.
                _onShowLoader.value = false
                _onSubmitOrderFailed.value = errorMessage(it, R.string.Sorry_the_order_is_not_created).toEvent()
            })
    }

    private fun showActionRequired(placedOrder: Order) {
        _viewState.value = DeprecatedSubmitOrderViewState.ActionRequiredForPayment(
            additionalText = placedOrder.additionalText,
            isGroupRatingVisible = false,
            areCanceledButtonsHidden = true
        )
    }

    fun onAuthorizedPaymentTapped() {
        // This reopens the bank's page. It does nothing before the order exists or when the order
        // has no redirect.
        order?.redirectUri?.let { openRedirectUri(it) }
    }

    fun onNoBrowserFound() {
        // With no browser, the screen falls back to the state with the authorise button.
        order?.let { showActionRequired(it) }
    }

    fun cancelOrder() {
        val placedOrder = order ?: return
        // The items stay in view while the cancel request runs.
        _viewState.value = DeprecatedSubmitOrderViewState.CancelOrderStarted(
            additionalText = placedOrder.additionalText,
            isGroupRatingVisible = placedOrder.isGroupRateVisible,
            areCanceledButtonsHidden = false,
            orderItems = mapOrderItems(placedOrder)
        )
        cancelOrderUseCase(placedOrder.orderId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ response ->
                if (response.isSuccess) {
                    _viewState.value = DeprecatedSubmitOrderViewState.CanceledOrderState(
                        additionalText = placedOrder.additionalText,
                        isGroupRatingVisible = false,
                        areCanceledButtonsHidden = true
                    )
                } else {
                    // A refused cancel is wrapped in ServerError so the server's message reaches
                    // errorMessage.
                    onCancelOrderFailed(placedOrder, ServerError(response))
                }
            }, { onCancelOrderFailed(placedOrder, it) })
    }

    // The order stays placed: its items show again, without the cancel button.
    private fun onCancelOrderFailed(placedOrder: Order, throwable: Throwable) {
        // After a failed cancel the cancel buttons stay hidden for good, even for a cash order.
        _viewState.value = DeprecatedSubmitOrderViewState.OrderPlacedState(
            additionalText = placedOrder.additionalText,
            isGroupRatingVisible = placedOrder.isGroupRateVisible,
            areCanceledButtonsHidden = true,
            orderItems = mapOrderItems(placedOrder)
        )
        _onCancelOrderFailed.value =
            errorMessage(throwable, R.string.Sorry_the_order_can_not_be_canceled).toEvent()
    }

    fun onAppRated() {
        rateAppUseCase()
    }

    fun okButtonTapped() {
        // This carries null when the order was never placed.
        _onOkButtonTapped.value = order?.deliveryLocationId.toEvent()
    }

    // A server's own message is shown as it is; any other failure gets the generic text.
    private fun errorMessage(throwable: Throwable, @StringRes genericMessage: Int): String =
        (throwable as? ServerError)?.message?.takeIf { it.isNotEmpty() }
            ?: appSettings.applicationContext.getString(genericMessage)

    private fun mapOrderItems(order: Order): DeprecatedSubmitOrderViewState.OrderItemsState {
        val isoCurrencyCode = submitOrderData.isoCurrencyCode
        val (deliveryType, address) = order.address
        // The address row formats the address into its title.
        val deliveryAddress = when (deliveryType) {
            is DeliveryType.Delivery ->
                OrderInfoItemData(R.string.delivery_to_address, address, R.drawable.ic_delivery)
            is DeliveryType.Collect ->
                OrderInfoItemData(R.string.collection_at_address, address, R.drawable.ic_collect)
        }
        // The total always gets a row. Voucher and fees are null when there is no voucher or the
        // fee is exactly 0.0; a fee of 0.001 still gets a row.
        return DeprecatedSubmitOrderViewState.OrderItemsState.OrderDisplayed(
            deliveryAddress = deliveryAddress,
            listItems = ListOfElementsMapper(Formatter.priceForCode(isoCurrencyCode)).map(order.purchasedItems),
            processingFee = mapFee(R.string.Processing_Fee, order.fees.processingFee),
            deliveryFee = mapFee(R.string.Delivery_Fee, order.fees.deliveryFee),
            tip = mapFee(R.string.Tip, order.fees.tip),
            taxes = mapFee(R.string.Tax, order.fees.taxes),
            voucher = order.voucher?.let {
                // The voucher's price is formatted as it comes, with no change of sign here.
                NotProductItem(R.string.voucher, it.subtitle, Formatter.getPriceFormatted(it.price, isoCurrencyCode))
            },
            totalPrice = NotProductItem(
                R.string.order_total_no_argument,
                order.price.subtitle,
                Formatter.getPriceFormatted(order.price.price, isoCurrencyCode)
            )
        )
    }

    // A fee of zero gives no row.
    private fun mapFee(@StringRes title: Int, fee: Double): NotProductItem? =
        if (fee == 0.0) null
        else NotProductItem(title, null, Formatter.getPriceFormatted(fee, submitOrderData.isoCurrencyCode))
}
