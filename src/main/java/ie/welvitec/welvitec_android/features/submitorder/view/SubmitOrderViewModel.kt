/*
 * Drives the order submission screen. On creation it submits the order once, then either sends the
 * user to a browser to authorize payment or shows the placed order. After that it polls the order
 * status, fetches the receipt link and loads loyalty. Results reach the screen only through
 * LiveData fields, each backed by a private mutable twin that is set on the main thread. The
 * placed Order is kept in one shared field that status polling, cancelling, redirect checks and
 * the button handlers all read, so each of them does less or nothing until a submit has succeeded.
 * Cancelling and any submit error stop the status poll.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.uber.autodispose.AutoDispose

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.basket.domain.analytics.ChefNoteSubmittedTrackingEvent
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.GetLoyaltyUseCase
import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.IsLoyaltyEnabledUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapDeliveryTypeUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapExpectedCompletedTimeUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderCancelledTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderFailedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderPlacedSuccessfullyTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderStatusViewedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.ListOfElementsMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.Order
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderItem
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CallFromPhoneNumberUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CancelOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetPreviousOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetReceiptCodeUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderViewState
import ie.welvitec.welvitec_android.features.wallet.domain.RemoveLocallySavedCardUseCase
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.PaymentMethodType
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.RedirectOrderStates
import ie.welvitec.welvitec_android.model.ServerError
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import ie.welvitec.welvitec_android.util.BrowserHelper
import ie.welvitec.welvitec_android.util.CurrencyUtil.Formatter

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

/**
 * Receives the order to submit and all collaborators through its constructor; appSettings goes to
 * BaseViewModel and is read later through its appSettings property for the white label id and
 * string resources.
 */
class SubmitOrderViewModel(
    private val submitOrderData: SubmitOrderData,
    private val browserHelper: BrowserHelper,
    private val submitOrderUseCase: SubmitOrderUseCase,
    private val getPreviousOrderUseCase: GetPreviousOrderUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val removeLocallySavedCardUseCase: RemoveLocallySavedCardUseCase,
    private val cancelledOrderTrackingEvent: OrderCancelledTrackingEvent,
    private val orderFailedTrackingEvent: OrderFailedTrackingEvent,
    private val chefNoteSubmittedTrackingEvent: ChefNoteSubmittedTrackingEvent,
    private val orderPlacedSuccessfullyTrackingEvent: OrderPlacedSuccessfullyTrackingEvent,
    private val callback3DSClientSecretUseCase: Callback3DSClientSecretUseCase,
    private val orderStatusUseCase: GetOrderStatusUseCase,
    private val callFromPhoneNumberUseCase: CallFromPhoneNumberUseCase,
    private val mapDeliveryTypeUseCase: MapDeliveryTypeUseCase,
    private val mapExpectedCompletedTimeUseCase: MapExpectedCompletedTimeUseCase,
    private val isLoyaltyEnabledUseCase: IsLoyaltyEnabledUseCase,
    private val getReceiptCodeUseCase: GetReceiptCodeUseCase,
    private val orderStatusViewedTrackingEvent: OrderStatusViewedTrackingEvent,
    private val getLoyaltyUseCase: GetLoyaltyUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * Holds the current screen mode: InitialState while submitting, then placed, cancel started,
     * cancelled or payment action required, as set by the handlers below.
     */
    private val _viewState = MutableLiveData<SubmitOrderViewState>()
    val viewState: LiveData<SubmitOrderViewState>
        get() = _viewState

    /**
     * Carries the length of the cancel window in seconds, taken from the placed order, so the
     * screen can start its countdown.
     */
    private val _onStartCancelTimer = MutableLiveData<Int>()
    val onStartCancelTimer: LiveData<Int>
        get() = _onStartCancelTimer

    private val _onLogPurchaseSuccess = MutableLiveData<SubmitOrderData>()
    val onLogPurchaseSuccess: LiveData<SubmitOrderData>
        get() = _onLogPurchaseSuccess

    /**
     * Carries the message to show when submission or a redirect check fails, as built by
     * handleSubmitOrderError.
     */
    private val _onSubmitOrderFailed = MutableLiveData<String>()
    val onSubmitOrderFailed: LiveData<String>
        get() = _onSubmitOrderFailed

    private val _onCancelOrderSuccess = MutableLiveData<Event<Unit>>()
    val onCancelOrderSuccess: LiveData<Event<Unit>>
        get() = _onCancelOrderSuccess

    private val _onCancelOrderFailed = MutableLiveData<Throwable>()
    val onCancelOrderFailed: LiveData<Throwable>
        get() = _onCancelOrderFailed

    /**
     * The order returned by a successful submit. It is null until then, and every handler that
     * reads it skips its work while it is null.
     */
    private var order: Order? = null

    private val _onOkButtonTapped = MutableLiveData<Int>()
    val onOkButtonTapped: LiveData<Int>
        get() = _onOkButtonTapped

    private val _onViewReceiptTapped = MutableLiveData<Event<String>>()
    val onViewReceiptTapped: LiveData<Event<String>>
        get() = _onViewReceiptTapped

    private val _onShowLoader = MutableLiveData<Boolean>()
    val onShowLoader: LiveData<Boolean>
        get() = _onShowLoader

    private val _onCancelOrderStarted = MutableLiveData<SubmitOrderData>()

    val onCancelOrderStarted: LiveData<SubmitOrderData>
        get() = _onCancelOrderStarted

    /**
     * Redirect URL for payment authorization, posted only after the browser check passes.
     */
    private val _onOpenStripeUrl = MutableLiveData<String>()

    val onOpenStripeUrl: LiveData<String>
        get() = _onOpenStripeUrl

    private val _onNoBrowserInstalled = MutableLiveData<Event<Unit>>()
    val onNoBrowserInstalled: LiveData<Event<Unit>>
        get() = _onNoBrowserInstalled

    /**
     * Handle of the running poll loop, kept so pauseFetchOrderStatus can cancel it.
     */
    private var orderStatusJob: Job? = null
    /**
     * Last status received, kept so the next poll can compare its current progress step against
     * it.
     */
    private var previousOrderStatus: OrderStatus? = null

    private val _orderStatus: MutableLiveData<OrderStatus> = MutableLiveData()
    val orderStatus: LiveData<OrderStatus>
        get() = _orderStatus

    private val _loyalty = MutableLiveData<Loyalty>()
    val loyalty: LiveData<Loyalty>
        get() = _loyalty

    /**
     * Set by fetchReceiptCode; because it is lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiptLink: String

    private val _onVoucherDetailsTapped = MutableLiveData<Event<Loyalty>>()
    val onVoucherDetailsTapped: LiveData<Event<Loyalty>>
        get() = _onVoucherDetailsTapped

    private val _onShowReceiptLink = MutableLiveData<Event<Boolean>>()
    val onShowReceiptLink: LiveData<Event<Boolean>>
        get() = _onShowReceiptLink


    /**
     * Submission starts as soon as the ViewModel is built, so it runs once per ViewModel instance.
     */
    init {
        submitOrder()
    }

    private fun submitOrder() {
        _viewState.value = SubmitOrderViewState.InitialState()
        // The steps run in this order because handleOrderPlacedResponse stores the order that
        // fetchOrderStatus needs. fetchReceiptCode and fetchOrderStatus only launch their own
        // coroutines and return, while fetchLoyalty suspends here.
        viewModelScope.launch {
            try {
                val order = submitOrderUseCase.invoke(submitOrderData)
                handleOrderPlacedResponse(order)
                fetchReceiptCode()
                fetchOrderStatus()
                fetchLoyalty(order.physicalRestaurantId)
            } catch (e: Throwable) {
                // Any throw from the steps above, including the submit call itself, is turned into
                // a user message.
                _onSubmitOrderFailed.value = handleSubmitOrderError(e)
            }
        }
    }

    private suspend fun fetchLoyalty(physicalRestaurantId: Int) {
        // Loyalty is fetched only when the feature is enabled; a null result leaves the loyalty
        // LiveData unchanged.
        if (!isLoyaltyEnabledUseCase()) return
        val whiteLabelId = appSettings.getWhiteLabelId()
        val loyalty = getLoyaltyUseCase.invoke(physicalRestaurantId, whiteLabelId)
        loyalty?.let { result ->
            _loyalty.value = result
        }
    }

    // Polls the order status: the first wait is ten seconds, every later one a minute.
    fun fetchOrderStatus() {
        // Without a placed order no poll is started.
        order?.let { placedOrder ->
            orderStatusJob = viewModelScope.launch {
                var firstRun = true

                while (isActive) {
                    try {
                        val status = orderStatusUseCase.invoke(placedOrder.orderId)

                        orderStatusViewedTrackingEvent.invoke(
                            orderId = placedOrder.orderId,
                            orderStatus = status
                        )

                        val previousStatus = previousOrderStatus?.progress?.currentStatus
                        if (previousStatus != status.progress?.currentStatus) {
                            _orderStatus.value = status
                        }
                        // Kept for the progress comparison on the next round.
                        previousOrderStatus = status
                        _orderStatus.value = status
                        // An error status cancels this loop's own job. The loop then ends at the
                        // next delay, which throws on cancellation outside the try.
                        if (status.isError) {
                            pauseFetchOrderStatus()
                        }

                    } catch (e: Throwable) {
                        // A failed poll posts null and the loop keeps going.
                        _orderStatus.value = null
                    }

                    // With no cancellation, polls happen at 0 s, 10 s, 70 s, 130 s and so on.
                    delay(if (firstRun) TEN_SECONDS else ONE_MINUTE)
                    firstRun = false
                }
            }
        }
    }

    /**
     * This is a no-op when no poll has started. Once cancelled, polling resumes only if
     * fetchOrderStatus is called again, which launches a fresh job.
     */
    fun pauseFetchOrderStatus() {
        orderStatusJob?.cancel()
    }

    private fun fetchReceiptCode() {
        // A failed lookup is logged and leaves View receipt disabled.
        viewModelScope.launch(logFailures) {
            receiptLink = getReceiptCodeUseCase.invoke(submitOrderData.orderId)
            _onShowReceiptLink.value = true.toEvent()
        }
    }

    private fun handleSubmitOrderError(throwable: Throwable): String {
        // Any failure stops status polling before the message is chosen.
        pauseFetchOrderStatus()
        // A ServerError with a non-empty message uses that message as is, after logging the
        // server's user text, developer text and stack.
        if (!throwable.message.isNullOrEmpty() && throwable is ServerError) {
            val serverModel = throwable.response

            Timber.e(
                String.format(
                    "order submit failed on server.\nuserMsg: '%s'\n'devMsg: '%s'\nstack: '%s'",
                    serverModel.userMessage,
                    serverModel.developerMessage,
                    serverModel.stackTrace
                )
            )

            return throwable.message!!
        }

        // An HTTP error with a body is tracked and its body parsed for a user message, falling
        // back to the generic text when the body has none or is not JSON.
        if (throwable is HttpException &&
            throwable.response()?.errorBody()?.charStream() != null
        ) {
            orderFailedTrackingEvent.invoke(
                httpCode = throwable.code(),
                errorMessage = throwable.message()
            )

            // Malformed JSON makes Gson throw a JsonParseException, or a subclass of it, which is
            // caught here and treated as having no message.
            val gson = Gson()
            val resp = try {
                gson.fromJson(
                    throwable.response()?.errorBody()!!.charStream(),
                    ResponseServerModel::class.java
                )
            } catch (e: JsonParseException) {
                null
            }
            return resp?.userMessage
                ?: appSettings.applicationContext.getString(R.string.Sorry_the_order_is_not_created)
        }

        // Every other throwable gets the generic text, including an HttpException without an error
        // body.
        return appSettings.applicationContext
            .getString(R.string.Sorry_the_order_is_not_created)
    }

    private fun handleOrderPlacedResponse(order: Order) {
        // Stored first so that later polls, cancels and redirect checks can read it.
        this.order = order
        // Placed-order tracking fires in both branches, including before a redirect payment is
        // confirmed.
        orderPlacedSuccessfullyTrackingEvent.invoke(order.price.price)

        // With a redirect, the view state stays at InitialState; checkRedirectOrderState later
        // sets the final state from the server's order state.
        if (order.hasRedirectUri()) {
            Timber.d("Redirecting user to url with response ${Gson().toJson(order)}")

            if (browserHelper.isBrowserInstalled(order.redirectUri)) {
                _onOpenStripeUrl.value = order.redirectUri
            } else {
                // onNoBrowserFound is the handler that moves the screen to the action required
                // state.
                _onNoBrowserInstalled.value = Unit.toEvent()
            }
        } else {
            Timber.d("Order submitted with response ${Gson().toJson(order)}")
            _viewState.value = SubmitOrderViewState.OrderPlacedState(
                additionalText = order.additionalText,
                areCanceledButtonsHidden = shouldHideCancelButton(submitOrderData.paymentMethodType),
                orderItems = mapOrderState(order)
            )
            // Starts the cancel countdown with the period in seconds.
            _onStartCancelTimer.value = order.cancelOrderPeriodSeconds
            _onLogPurchaseSuccess.value = submitOrderData
            trackChefNotesSubmitted()
        }
    }

    private fun trackChefNotesSubmitted() {
        val chefNotes = submitOrderData.chefNotes
        // Only the note's length is tracked, and only when a note was entered; for example, a
        // 12-character note sends 12.
        if (chefNotes.isNotEmpty()) {
            chefNoteSubmittedTrackingEvent.invoke(chefNotes.length)
        }
    }

    /**
     * cancelTimerProgress is passed only to the cancellation tracking event on success.
     */
    fun cancelOrder(cancelTimerProgress: Int) {
        // Polling stops first so that no status update lands while the cancel is in progress.
        pauseFetchOrderStatus()
        _onCancelOrderStarted.value = submitOrderData
        order?.let { order ->
            _viewState.value = SubmitOrderViewState.CancelOrderStarted(
                additionalText = order.additionalText,
                areCanceledButtonsHidden = shouldHideCancelButton(submitOrderData.paymentMethodType),
                orderItems = mapOrderState(order)
            )
        }
        // The request runs on the io scheduler and results are delivered on ui, so the LiveData
        // writes happen on the main thread; AutoDispose ties the subscription to this ViewModel.
        cancelOrderUseCase.invoke(submitOrderData.orderId)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnError { _onCancelOrderFailed.value = it }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ response ->
                if (response.isSuccess) {
                    _onCancelOrderSuccess.value = Unit.toEvent()
                    cancelledOrderTrackingEvent.invoke(cancelTimerProgress)
                } else {
                    // A response that arrives but reports failure becomes a Throwable carrying the
                    // server's user message.
                    _onCancelOrderFailed.value = Throwable(response.userMessage)
                }
            }, this)
    }

    fun handleCardDetails() {
        removeLocallySavedCardUseCase.invoke()
    }

    /**
     * Confirms the outcome of a redirect payment by re-reading the order from the server.
     */
    fun checkRedirectOrderState() {
        viewModelScope.launch {
            try {
                // Returns early, without touching the loader, when there is no order or no
                // redirect URL.
                val placedOrder = order ?: return@launch
                if (placedOrder.redirectUri.isNullOrEmpty()) return@launch
                _onShowLoader.value = true
                val freshOrder = getPreviousOrderUseCase.invoke(submitOrderData.orderId)
                Timber.d("Getting order placed with response ${Gson().toJson(freshOrder)}")
                _onShowLoader.value = false

                when {
                    // Branches are checked in order: success, cancel, a changed client secret, and
                    // otherwise a retry.
                    RedirectOrderStates.isRedirectOrderSuccessState(freshOrder.orderState) -> {
                        // A confirmed payment clears the shared basket before showing the placed
                        // order.
                        Basket.getInstance().clearBasket()

                        _viewState.value = SubmitOrderViewState.OrderPlacedState(
                            additionalText = placedOrder.additionalText,
                            areCanceledButtonsHidden = shouldHideCancelButton(submitOrderData.paymentMethodType),
                            orderItems = mapOrderState(placedOrder)
                        )
                    }
                    RedirectOrderStates.isRedirectOrderCancelState(freshOrder.orderState) -> {
                        order?.let {
                            _viewState.value = SubmitOrderViewState.CanceledOrderState(
                                additionalText = it.additionalText,
                                areCanceledButtonsHidden = true
                            )
                        }
                    }
                    // hasSameClientSecret receives the stored redirect URI. On a mismatch the user
                    // is asked to act on the payment, and the stored secret is cleared.
                    !callback3DSClientSecretUseCase.hasSameClientSecret(order?.redirectUri) -> {
                        order?.let {
                            _viewState.value =
                                SubmitOrderViewState.ActionRequiredForPayment(
                                    additionalText = it.additionalText,
                                    areCanceledButtonsHidden = shouldHideCancelButton(submitOrderData.paymentMethodType)
                                )
                        }
                        callback3DSClientSecretUseCase.clear3DSClientSecret()
                    }
                    else -> {
                        // No decision yet: it waits one second and calls itself again. That
                        // launches a new coroutine and shows the loader again, repeating until a
                        // branch above matches or a call throws.
                        delay(1000)
                        checkRedirectOrderState()
                    }
                }
            } catch (e: Exception) {
                // Failures reuse the submit error path, which also stops status polling, and the
                // loader is hidden because it was left on.
                _onSubmitOrderFailed.value = handleSubmitOrderError(e)
                _onShowLoader.value = false
            }
        }
    }

    /**
     * Reopens the stored redirect URL behind the same browser check as the first redirect; it does
     * nothing without an order or a URL.
     */
    fun onAuthorizedPaymentTapped() {
        order?.let { order ->
            order.redirectUri?.let {
                if (browserHelper.isBrowserInstalled(it)) {
                    _onOpenStripeUrl.value = it
                } else {
                    _onNoBrowserInstalled.value = Unit.toEvent()
                }
            }
        }
    }

    fun okButtonTapped() {
        // Posts null when no order was placed.
        _onOkButtonTapped.value = order?.deliveryLocationId
    }

    fun onViewReceiptTapped() {
        // receiptLink is set only once the receipt lookup finishes; the button is enabled only then.
        _onViewReceiptTapped.value = receiptLink.toEvent()
    }

    /**
     * Shows the action required state using the stored order; it does nothing before a submit
     * succeeds.
     */
    fun onNoBrowserFound() {
        order?.let {
            _viewState.value =
                SubmitOrderViewState.ActionRequiredForPayment(
                    additionalText = it.additionalText,
                    areCanceledButtonsHidden = shouldHideCancelButton(submitOrderData.paymentMethodType)
                )
        }
    }

    private fun mapChefNote(chefNote: String): OrderInfoItemData {
        return OrderInfoItemData(
            title = R.string.chef_note,
            description = chefNote,
            icon = R.drawable.ic_chef_note
        )
    }

    private fun mapOrderId(orderId: Int): OrderInfoItemData {
        return OrderInfoItemData(
            title = R.string.order_number,
            description = "#$orderId",
            icon = R.drawable.ic_order_id
        )
    }

    private fun mapCustomerName(customerName: String): OrderInfoItemData {
        return OrderInfoItemData(
            title = R.string.customer_name,
            description = customerName,
            icon = R.drawable.ic_customer_name
        )
    }

    /**
     * A zero fee yields null, so that line is left out. For example, a tip of 0.0 gives null,
     * while 2.5 gives an item priced in the order's ISO currency code.
     */
    private fun mapFee(title: Int, fee: Double): NotProductItem? {
        return if (fee == 0.0) {
            null
        } else {
            val priceFormatted =
                Formatter.getPriceFormatted(fee, submitOrderData.isoCurrencyCode)
            NotProductItem(
                title = title,
                subtitle = null,
                formattedPrice = priceFormatted
            )
        }
    }

    /**
     * A null voucher gives null; otherwise the voucher's price and subtitle appear under the
     * voucher title.
     */
    fun mapVoucher(voucher: OrderItem?): NotProductItem? {
        return if (voucher != null) {
            val priceFormatted =
                Formatter.getPriceFormatted(voucher.price, submitOrderData.isoCurrencyCode)
            NotProductItem(
                title = R.string.voucher,
                subtitle = voucher.subtitle,
                formattedPrice = priceFormatted
            )
        } else {
            null
        }
    }

    private fun mapTotalPrice(price: OrderItem): NotProductItem {
        val priceFormatted = Formatter.getPriceFormatted(price.price, submitOrderData.isoCurrencyCode)

        return NotProductItem(
            title = R.string.order_total_no_argument,
            subtitle = price.subtitle,
            formattedPrice = priceFormatted
        )
    }

    /**
     * Builds the order summary, where each optional part (expected time, chef note, customer name,
     * zero fees, voucher) comes out null when absent. address.first is the delivery type given to
     * both mappers; address.second goes only to the delivery type mapper.
     */
    private fun mapOrderState(order: Order): SubmitOrderViewState.OrderItemsState = with(order) {
        val formatter = Formatter.priceForCode(submitOrderData.isoCurrencyCode)
        val orderId = mapOrderId(this.orderId)
        val expectedCompletedTime = this.expectedCompletedTime?.let {
            mapExpectedCompletedTimeUseCase(
                expectedCompletedTime = it,
                expectedCompletedTimeLong = 0,
                deliveryType = this.address.first
            )
        }
        val chefNote = chefNotes?.let { mapChefNote(it) }
        val customerName = customerName?.let { mapCustomerName(it) }
        val fullFillType = mapDeliveryTypeUseCase(this.address.first, this.address.second)
        // Purchased items are formatted with the currency formatter for the order's ISO code.
        val purchasedItems = ListOfElementsMapper(formatter).map(this.purchasedItems)
        val processingFee = mapFee(R.string.Processing_Fee, this.fees.processingFee)
        val deliveryFee = mapFee(R.string.Delivery_Fee, this.fees.deliveryFee)
        val tax = mapFee(R.string.Tax, this.fees.taxes)
        val tip = mapFee(R.string.Tip, this.fees.tip)
        val voucher = mapVoucher(this.voucher)
        val totalPrice = mapTotalPrice(this.price)

        return SubmitOrderViewState.OrderItemsState.OrderDisplayed(
            orderId = orderId,
            expectedCompletedTime = expectedCompletedTime,
            chefNote = chefNote,
            customerName = customerName,
            restaurantPhoneNumber = restaurantPhoneNumber,
            deliveryAddress = fullFillType,
            listItems = purchasedItems,
            processingFee = processingFee,
            deliveryFee = deliveryFee,
            tip = tip,
            taxes = tax,
            voucher = voucher,
            totalPrice = totalPrice
        )
    }

    /**
     * Returns true for every payment type other than cash, so the cancel buttons show only for
     * cash orders: any non-cash type gives true and the cash type gives false.
     */
    fun shouldHideCancelButton(paymentMethodType: String): Boolean {
        return PaymentMethodType.CASH.type != paymentMethodType
    }

    fun makePhoneCall(phoneNumber: String) {
        callFromPhoneNumberUseCase.invoke(phoneNumber)
    }

    fun onVoucherDetailsTapped() {
        // Posts null when loyalty has not been loaded.
        _onVoucherDetailsTapped.value =  _loyalty.value?.toEvent()
    }

    /**
     * Poll delays in milliseconds, the unit that delay expects.
     */
    companion object {
        const val ONE_MINUTE = 60_000L
        const val TEN_SECONDS = 10_000L
    }
}
