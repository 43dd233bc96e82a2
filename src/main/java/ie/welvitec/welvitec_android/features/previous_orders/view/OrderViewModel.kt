/*
 * A view model that loads one past order by id, finds its restaurant and menu, and publishes the
 * order details, receipt link and reorder result as one-shot LiveData events. renderOrder fetches
 * the order and its status at the same time, then starts a status poll that repeats every minute
 * when the status feature is on; pauseFetchOrderStatus cancels that poll. Only renderOrder sets
 * previousOrder, so onViewReceiptTapped and reOrder throw on the lateinit field until a render has
 * assigned it. renderOrder and reOrder both use loadRestaurantAndMenu, which reads the stored menu
 * and downloads it only when needed.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CanReorderUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetOrderHistoryDetailsUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrderDetailUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetails
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.FormatReceiptLinkUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper
import ie.welvitec.welvitec_android.util.toBasketTypePreviousOrder

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OrderViewModel(
    private val previousOrderId: Int,
    private val getRestaurantDetailByIdUseCase: GetRestaurantDetailByIdUseCase,
    private val getIsSameVersionGuidUseCase: GetIsSameVersionGuidUseCase,
    private val getRemoteMenuUseCase: GetRemoteMenuUseCase,
    private val getLocalMenuUseCase: GetLocalMenuUseCase,
    private val welviTecAnalyticsWrapper: WelviTecAnalyticsWrapper,
    private val basket: Basket,
    private val orderStatusUseCase: GetOrderStatusUseCase,
    private val isOrderStatusOnUseCase: IsOrderStatusOnUseCase,
    private val getPreviousOrderDetailUseCase: GetPreviousOrderDetailUseCase,
    private val canReorderUseCase: CanReorderUseCase,
    private val getOrderHistoryDetailsUseCase: GetOrderHistoryDetailsUseCase,
    private val formatReceiptLinkUseCase: FormatReceiptLinkUseCase,
    appSettings: AppSettings,
) : BaseViewModel(appSettings) {

    companion object {
        /**
         * Poll interval in milliseconds: 60000 ms is one minute.
         */
        const val ONE_MINUTE: Long = 60000
    }

    /**
     * Handle to the poll loop; it stays null until a render reaches fetchOrderStatusRecurring.
     */
    private var orderStatusJob: Job? = null
    private lateinit var previousOrder: PreviousOrder
    /**
     * Status from the last render, kept so the next render can compare progress against it.
     */
    private var previousOrderStatus: OrderStatus? = null

    private val _onRenderOrderSuccess = MutableLiveData<Event<OrderDetails>>()
    val onRenderOrderSuccess: LiveData<Event<OrderDetails>> get() = _onRenderOrderSuccess

    private val _onOpenBasket = MutableLiveData<Event<PreviousOrder>>()
    val onOpenBasket: LiveData<Event<PreviousOrder>> get() = _onOpenBasket

    private val _onViewReceiptTapped = MutableLiveData<Event<String>>()
    val onViewReceiptTapped: LiveData<Event<String>> get() = _onViewReceiptTapped

    /**
     * Holds a plain value rather than an Event, so a late observer still gets the latest polled
     * status, including null after a failed fetch.
     */
    private val _orderStatus = MutableLiveData<OrderStatus?>()
    val orderStatus: LiveData<OrderStatus?> get() = _orderStatus

    fun renderOrder() {
        viewModelScope.launch(logFailures) {
            // Both async blocks start together, so the status request does not wait for the order
            // detail.
            val previousOrderDeferred = async { getPreviousOrderDetailUseCase(previousOrderId) }
            val orderStatusDeferred = async { fetchOrderStatus() }

            previousOrder = previousOrderDeferred.await()
            val (restaurant, menu) = loadRestaurantAndMenu(previousOrder)
            // Whether the order can be reordered is judged against the menu sections just loaded,
            // not the ones stored with the order.
            val canReorder = canReorderUseCase(previousOrder, menu.menuSections)
            val orderDetails = getOrderHistoryDetailsUseCase(
                previousOrder,
                restaurant.shouldDisplayTax,
                canReorder,
                orderStatusDeferred.await(),
            )
            // Only re-render when the progress has changed since the last render
            orderDetails.orderStatus?.progress?.also {
                // If the last progress was 2 and the new one is 2, nothing is posted; if it
                // becomes 3, the details are posted. When the status or its progress is null, the
                // run branch below always posts.
                if (it != previousOrderStatus?.progress) {
                    _onRenderOrderSuccess.value = orderDetails.toEvent()
                }
            } ?: kotlin.run { _onRenderOrderSuccess.value = orderDetails.toEvent() }
            // This is stored after the comparison, so the next render compares against this one.
            previousOrderStatus = orderDetails.orderStatus
            // Each render restarts the poll, because fetchOrderStatusRecurring cancels any earlier
            // job.
            if (isOrderStatusOnUseCase()) {
                fetchOrderStatusRecurring()
            }
        }
    }

    /**
     * Returns null when the feature is off or the call throws, so a failed status fetch never
     * stops the order from rendering.
     */
    private suspend fun fetchOrderStatus(): OrderStatus? =
        if (isOrderStatusOnUseCase()) {
            try {
                orderStatusUseCase(previousOrderId)
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }

    private fun fetchOrderStatusRecurring() {
        // The id is read once before launch, so the loop keeps polling this order.
        val orderId = previousOrder.orderId
        // The job is kept so pauseFetchOrderStatus can cancel it; a second call cancels the
        // earlier job before it replaces the reference.
        orderStatusJob?.cancel()
        orderStatusJob = viewModelScope.launch {
            // The loop waits a full minute first, because renderOrder has just fetched the status.
            delay(ONE_MINUTE)
            // Cancelling the job makes isActive false, which ends the loop.
            while (isActive) {
                try {
                    val data = orderStatusUseCase(orderId)
                    _orderStatus.value = data

                    // The error status is still published before polling stops.
                    if (data.isError) {
                        // This cancels the job the loop runs in, so the loop ends at its next
                        // delay or isActive check.
                        pauseFetchOrderStatus()
                    }
                } catch (e: Throwable) {
                    // A thrown fetch posts null, and the loop still waits and tries again a minute
                    // later.
                    _orderStatus.value = null
                }
                delay(ONE_MINUTE)
            }
        }
    }

    /**
     * Does nothing if no poll has started; polling only starts again through renderOrder.
     */
    fun pauseFetchOrderStatus() {
        orderStatusJob?.cancel()
    }

    fun onViewReceiptTapped() {
        // An order with no receipt code emits nothing.
        previousOrder.receiptCode?.also {
            _onViewReceiptTapped.value = formatReceiptLinkUseCase(it).toEvent()
        }
    }

    fun reOrder() {
        viewModelScope.launch(logFailures) {
            // The restaurant and menu are loaded again here rather than reused from renderOrder,
            // so the basket is built from the current menu.
            val (restaurant, menu) = loadRestaurantAndMenu(previousOrder)

            // The reorder is logged before the items are mapped, so it is recorded even when the
            // mapping yields null.
            welviTecAnalyticsWrapper.logReorderFromHistory(
                previousOrder.orderId,
                previousOrder.totalAmount
            )
            previousOrder.previousOrderItemVms.toBasketTypePreviousOrder(menu.menuSections)
                ?.let { items ->
                    // The basket is cleared once the items are mapped, so a null mapping leaves
                    // it as it was.
                    basket.clearBasket()
                    items.forEach {
                        // Each product is added with the restaurant that was just loaded.
                        basket.addProduct(it, restaurant)
                    }
                    // The basket event is emitted only when the mapping succeeds.
                    _onOpenBasket.value = previousOrder.toEvent()
                }
        }
    }

    /**
     * Returns the restaurant paired with its menu; the stored menu is used only when the version
     * guid check passes.
     */
    private suspend fun loadRestaurantAndMenu(previousOrder: PreviousOrder) =
        getRestaurantDetailByIdUseCase(
            isDelivery = (previousOrder.deliveryType is DeliveryType.Delivery),
            latitude = previousOrder.coordinates?.latitude,
            longitude = previousOrder.coordinates?.longitude,
            deliveryLocationId = previousOrder.deliveryLocationId,
            physicalRestaurantId = previousOrder.physicalRestaurantId,
            virtualRestaurantId = previousOrder.virtualRestaurantId
        ).let { restaurant ->
            val menu =
                if (getIsSameVersionGuidUseCase(restaurant.versionGuid, restaurant.menuId)) {
                    getLocalMenuUseCase(restaurant.menuId, "", null)
                } else {
                    null
                }
                    ?: kotlin.run {
                        // Runs when the versions differ or the local read gives null; the menu
                        // returned is then read again through getLocalMenuUseCase, not taken from
                        // the remote call.
                        getRemoteMenuUseCase(restaurant.menuUrl)
                        getLocalMenuUseCase(restaurant.menuId, "", null)
                    }
            Pair(restaurant, menu)
        }

}
