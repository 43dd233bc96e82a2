/*
 * Backs a previous-order detail screen: it reads the order from the PreviousOrderItemsWrapper,
 * resolves that order's restaurant and menu, and publishes render, reorder and rating results as
 * Event-wrapped LiveData. renderOrder, reOrder and rateOrder each launch in viewModelScope with
 * logFailures, so an exception ends that action before its event is posted. Rendering and
 * reordering share loadRestaurantAndMenu. The wrapper is the shared state: each step reads the
 * current order from it again rather than taking the order as an argument.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapperStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsStatusOffUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.RateOrderUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderDataPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetailsStatusOff
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.misc.PreviousOrderItemsWrapper
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.net.isDeliveryType
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper
import ie.welvitec.welvitec_android.util.toBasketType
import kotlinx.coroutines.launch

class OrderViewModelPepesOnStatusOff(
    private val previousOrderItemWrapper: PreviousOrderItemsWrapper,
    private val menuZoneItemsMapper: MenuZoneItemsMapperStatusOff,
    private val createFeeItemsUseCase: CreateFeeItemsStatusOffUseCase,
    private val getRestaurantDetailByIdUseCase: GetRestaurantDetailByIdUseCase,
    private val getIsSameVersionGuidUseCase: GetIsSameVersionGuidUseCase,
    private val getRemoteMenuUseCase: GetRemoteMenuUseCase,
    private val getLocalMenuUseCase: GetLocalMenuUseCase,
    private val rateOrderUseCase: RateOrderUseCase,
    private val welviTecAnalyticsWrapper: WelviTecAnalyticsWrapper,
    private val basket: Basket,
    private val orderStatusUseCase: GetOrderStatusUseCase,
    private val isOrderStatusOnUseCase: IsOrderStatusOnUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * Mutable backing fields stay private; the screen observes them only through the read-only
     * LiveData getters below.
     */
    private val _onRenderOrderSuccess = MutableLiveData<Event<OrderDetailsStatusOff>>()
    private val _onOpenBasket = MutableLiveData<Event<PreviousOrderDto>>()
    private val _onUpdateOrderInHistory = MutableLiveData<Event<PreviousOrderDto>>()

    val onRenderOrderSuccess: LiveData<Event<OrderDetailsStatusOff>>
        get() = _onRenderOrderSuccess

    val onOpenBasket: LiveData<Event<PreviousOrderDto>>
        get() = _onOpenBasket

    val onUpdateOrderInHistory: LiveData<Event<PreviousOrderDto>>
        get() = _onUpdateOrderInHistory

    /**
     * Builds the adapter data from two parts: the order's items mapped with the currency code, and
     * fee rows built from the order and the tax value, which may be null.
     */
    fun sortOrderData(previousOrder: PreviousOrderDto, tax: Double?, isoCurrencyCode: String) =
        OrderDataPepesOnStatusOff(
            menuZoneItemsMapper.map(
                previousOrder.previousOrderItemVms,
                isoCurrencyCode
            ),
            createFeeItemsUseCase.invoke(previousOrder, tax),
        )

    fun renderOrder() {
        // Steps run in order: restaurant and menu first, then the reorder check against that
        // menu's sections, then the optional status. If any earlier step throws, no render event
        // is posted.
        viewModelScope.launch(logFailures) {
            val previousOrder = previousOrderItemWrapper.getPreviousOrder()
            val (restaurant, menu) = loadRestaurantAndMenu(previousOrder)
            val canReOrder = previousOrderItemWrapper.canReOrder(menu.menuSections)
            val status = fetchOrderStatus()
            _onRenderOrderSuccess.value = OrderDetailsStatusOff(
                previousOrder = previousOrderItemWrapper.getPreviousOrder(),
                totalTax = takeTotalTax(restaurant),
                canReorder = canReOrder,
                orderStatus = status
            ).toEvent()
        }
    }

    private suspend fun fetchOrderStatus(): OrderStatus? {
        // When the status feature is off, no request is made at all.
        if (!isOrderStatusOnUseCase.invoke()) return null
        // runCatching turns any failure of the status request into null, so a status error does
        // not stop renderOrder from posting the order details.
        return runCatching {
            orderStatusUseCase(previousOrderItemWrapper.getPreviousOrder().orderId)
        }.getOrNull()
    }

    fun reOrder() {
        viewModelScope.launch(logFailures) {
            val (restaurant, menu) = loadRestaurantAndMenu(previousOrderItemWrapper.getPreviousOrder())
            // The basket is cleared once the items are converted. If toBasketType returns null,
            // the basket stays as it was and no open-basket event is sent.
            toBasketType(
                previousOrderItemWrapper.getPreviousOrder().previousOrderItemVms,
                menu.menuSections
            )?.let { items ->
                basket.clearBasket()
                // Each converted item is added together with the restaurant resolved for this
                // order.
                items.forEach {
                    basket.addProduct(it, restaurant)
                }
                // Posted only after all items are in the basket, so the observer opens a basket
                // that is already filled.
                _onOpenBasket.value = previousOrderItemWrapper.getPreviousOrder().toEvent()
            }
        }
    }

    fun rateOrder(rate: Int) {
        viewModelScope.launch(logFailures) {
            // The rating is stored on the order object before the request. If the request throws,
            // the stored rating and the analytics log both stay, but no history update is posted.
            previousOrderItemWrapper.getPreviousOrder().userRating = rate
            welviTecAnalyticsWrapper.logRateOrder(previousOrderItemWrapper.getPreviousOrder().orderId, rate)
            rateOrderUseCase.invoke(previousOrderItemWrapper.getPreviousOrder().orderId, rate)
            // The updated order is posted so the history list can show the new rating.
            _onUpdateOrderInHistory.value = previousOrderItemWrapper.getPreviousOrder().toEvent()
        }
    }

    /**
     * Example: with shouldDisplayTax false, the result is null even when the order's totalTax is
     * 2.5; with it true, that 2.5 is returned.
     */
    private fun takeTotalTax(restaurant: RestaurantKt): Double? =
        if (!restaurant.shouldDisplayTax) null else
            previousOrderItemWrapper.getPreviousOrder().totalTax

    // Uses the cached menu when its version matches, otherwise downloads it and reads it back locally.
    private suspend fun loadRestaurantAndMenu(previousOrder: PreviousOrderDto): Pair<RestaurantKt, Menu> {
        val coordinates = previousOrder.coordinates
        // Delivery orders pass their coordinates; when the order has no coordinates, latitude and
        // longitude are passed as null.
        val restaurant = getRestaurantDetailByIdUseCase.invoke(
            isDelivery = previousOrder.deliveryType.isDeliveryType(),
            latitude = coordinates?.latitude,
            longitude = coordinates?.longitude,
            deliveryLocationId = previousOrder.deliveryLocationId,
            physicalRestaurantId = previousOrder.physicalRestaurantId,
            virtualRestaurantId = previousOrder.virtualRestaurantId
        )
        // The remote branch is taken both when the version differs and when the local read returns
        // null despite a matching version.
        var menu: Menu?
        if (getIsSameVersionGuidUseCase(restaurant.versionGuid, restaurant.menuId)) {
            menu = getLocalMenuUseCase(restaurant.menuId, "", null)
        } else {
            menu = null
        }
        if (menu == null) {
            getRemoteMenuUseCase.invoke(restaurant.menuUrl)
            // After the download, the menu is read back through the same local use case, so both
            // branches return a menu from the same local source.
            menu = getLocalMenuUseCase.invoke(restaurant.menuId, "", null)
        }
        return restaurant to menu
    }

}
