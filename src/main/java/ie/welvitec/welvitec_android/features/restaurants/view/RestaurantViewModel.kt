/*
 * Drives the restaurant list screen. It loads restaurant summaries for a location and delivery
 * type, filters them by cuisine, and sends a chosen restaurant either to its menu or to its
 * concession stores. It also loads a short list of previous orders and can rebuild the basket from
 * one of them for a reorder. Results go out only through LiveData, most of it wrapped in Event,
 * and work runs in viewModelScope coroutines. The restaurants field keeps the last list that
 * loaded, and filterByCuisine reads it, so filtering only has real data after
 * fetchListOfRestaurants has succeeded.
 */
package ie.welvitec.welvitec_android.features.restaurants.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrderDetailUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrdersUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.analytics.StoreSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetConcessionStoresUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.toBasketTypePreviousOrder
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Several dependencies and two mutable LiveData are internal rather than private, so other code in
 * the same module can reach them directly.
 */
class RestaurantViewModel(
    private val getDeliveryAddressParametersUseCase: GetDeliveryAddressParametersUseCase,
    internal val getConcessionStoresUseCase: GetConcessionStoresUseCase,
    private val getRestaurantsSummaryUseCase: GetRestaurantsSummaryUseCase,
    private val storeSelectedTrackingEvent: StoreSelectedTrackingEvent,
    private val getRestaurantDetailByIdUseCase: GetRestaurantDetailByIdUseCase,
    private val getIsSameVersionGuidUseCase: GetIsSameVersionGuidUseCase,
    private val getRemoteMenuUseCase: GetRemoteMenuUseCase,
    private val getLocalMenuUseCase: GetLocalMenuUseCase,
    internal val basket: Basket,
    private val getPreviousOrdersUseCase: GetPreviousOrdersUseCase,

    internal val getPreviousOrderDetailUseCase: GetPreviousOrderDetailUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    companion object {
        /**
         * loadHistoryOrders passes this to getPreviousOrdersUseCase as the first argument, with 0
         * as the second.
         */
        const val STEP_COUNT_LOAD_ORDERS = 3
    }

    /**
     * Unlike most outputs here, this value is not wrapped in Event. Each call replaces the pair,
     * and as with any LiveData, a new observer receives the latest value.
     */
    private val _onGetDeliveryAddressParametersSuccess = MutableLiveData<Pair<String?, Int?>>()
    val onGetDeliveryAddressParametersSuccess: LiveData<Pair<String?, Int?>>
        get() = _onGetDeliveryAddressParametersSuccess

    private val _openRestaurantMenu = MutableLiveData<Event<RestaurantSummary>>()
    val onOpenRestaurantMenu: LiveData<Event<RestaurantSummary>>
        get() = _openRestaurantMenu

    private val _onRestaurantSummaryLoaded = MutableLiveData<Event<List<RestaurantSummary>>>()
    val onRestaurantSummaryLoaded: LiveData<Event<List<RestaurantSummary>>>
        get() = _onRestaurantSummaryLoaded

    /**
     * The element type is nullable because generateLoadingState fills the list only with null
     * entries.
     */
    private val _onEmptyStateGenerated = MutableLiveData<Event<List<RestaurantSummary?>>>()
    val onEmptyStateGenerated : LiveData<Event<List<RestaurantSummary?>>>
        get() = _onEmptyStateGenerated

    private val _onRestaurantSummaryFiltered = MutableLiveData<Event<List<RestaurantSummary>>>()
    val onRestaurantSummaryFiltered: LiveData<Event<List<RestaurantSummary>>>
        get() = _onRestaurantSummaryFiltered

    private val _onNoSearchResults = MutableLiveData<Event<Unit>>()
    val onNoSearchResults: LiveData<Event<Unit>>
        get() = _onNoSearchResults

    private val _onLoadError = MutableLiveData<Event<Unit>>()
    val onLoadError: LiveData<Event<Unit>>
        get() = _onLoadError

    /**
     * Posted by onRestaurantSelected after the concession stores load, together with the
     * restaurant they belong to.
     */
    internal val _onOpenConcessionStore = MutableLiveData<Event<Pair<RestaurantSummary, ArrayList<ConcessionStore>>>>()
    val onOpenConcessionStore: LiveData<Event<Pair<RestaurantSummary, ArrayList<ConcessionStore>>>>
        get() = _onOpenConcessionStore

    /**
     * Posted instead of onRestaurantSummaryLoaded when fetchListOfRestaurants finds a restaurant
     * to skip to.
     */
    private val _callOpenConcessionStoreOnSelectRestaurant = MutableLiveData<Event<RestaurantSummary>>()
    val callOpenConcessionStoreOnSelectRestaurant: LiveData<Event<RestaurantSummary>>
        get() = _callOpenConcessionStoreOnSelectRestaurant

    internal val _onOpenBasket = MutableLiveData<Event<PreviousOrder>>()
    val onOpenBasket: LiveData<Event<PreviousOrder>>
        get() = _onOpenBasket

    private val _previousOrderList = MutableLiveData<Event<List<HistoryOrder>>>()
    val onPreviousOrderListLoaded: LiveData<Event<List<HistoryOrder>>>
        get() = _previousOrderList

    /**
     * Empty until a fetch returns a non-empty list. A fetch that is empty or fails leaves the
     * earlier value in place. With the empty default, filterByCuisine(-1L) publishes an empty
     * list, and any other id reports no search results.
     */
    var restaurants: List<RestaurantSummary> = emptyList()

    // Placeholder entries shown while the real list is loading
    private fun generateLoadingState() {
        // The range 1..20 yields exactly 20 null entries.
        _onEmptyStateGenerated.value =
            (1..20).map {
                null
            }.toEvent()
    }

    fun loadHistoryOrders() {
        viewModelScope.launch {
            try {
                // A failure is only logged, so observers get no new event and keep whatever list
                // they already show.
                _previousOrderList.value = getPreviousOrdersUseCase(STEP_COUNT_LOAD_ORDERS, 0).toEvent()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * numOfStoresPresented is used only for the tracking event.
     */
    fun onRestaurantSelected(
        restaurant: RestaurantSummary,
        numOfStoresPresented: Int,
    ) {
        val isOutsideDeliveryZone = restaurant.isUserOutsideDeliveryZone
        // Tracking runs before the branch, so every selection is recorded even if loading the
        // concession stores fails later. The in-zone flag is the negation of
        // isUserOutsideDeliveryZone. The order type comes from !isDelivery, so isDelivery true
        // gives "Delivery" and false gives "Collection".
        storeSelectedTrackingEvent(restaurant.name,
            numOfStoresPresented,
            restaurant.hasConcessionStore,
            !isOutsideDeliveryZone,
            getOrderType(!restaurant.isDelivery))
        // Both conditions must hold. A restaurant with concession stores but a null or empty
        // menuId opens its menu directly.
        if (restaurant.hasConcessionStore && !restaurant.menuId.isNullOrEmpty()) {
            viewModelScope.launch {
                try {
                    // The concession stores come with the restaurant's menu, which is read from the
                    // device when its version is unchanged and fetched otherwise.
                    val concessionStores = getConcessionStoresUseCase(restaurant.menuId, restaurant.menuUrl, restaurant.versionGuid)
                    // The stores are copied into an ArrayList because the event's pair type
                    // requires one.
                    _onOpenConcessionStore.value = Pair(restaurant, ArrayList(concessionStores)).toEvent()
                } catch (e: Exception) {
                    // On failure nothing is posted, so the user stays on the list.
                    Timber.e(e)
                }
            }
        } else {
            _openRestaurantMenu.value = restaurant.toEvent()
        }
    }

    fun fetchListOfRestaurants(shouldCheckSkipToRestaurantMenu: Boolean, latitude: Double, longitude: Double, isDeliveryType: Boolean, deliveryLocationId: Int?) {
        // Clearing the default list of restaurants to show loading state while data are actually fetched
        generateLoadingState()

        viewModelScope.launch {
            try {
                val loadedRestaurants = getRestaurantsSummaryUseCase(isDeliveryType, latitude, longitude, deliveryLocationId)
                // The list is checked before restaurants is assigned, so an empty result keeps the
                // previous list for filtering.
                if (loadedRestaurants.isEmpty()) {
                    _onNoSearchResults.value = Unit.toEvent()
                    return@launch
                }

                // Only the first restaurant marked skipToThisRestaurant is used, and only when the
                // caller asks for the check. When one is found, the list is stored but not
                // published: the screen behind the skipped-to menu shows it when the user returns.
                val skipToRestaurant = if (shouldCheckSkipToRestaurantMenu) {
                    loadedRestaurants.firstOrNull {
                        it.skipToThisRestaurant
                    }
                } else {
                    null
                }
                // Assigned before either event is posted, so an observer that calls
                // filterByCuisine in response already sees the new list.
                restaurants = loadedRestaurants
                if (skipToRestaurant == null) {
                    _onRestaurantSummaryLoaded.value = loadedRestaurants.toEvent()
                } else {
                    appSettings.isBackstackNavToRestaurantList = true
                    _callOpenConcessionStoreOnSelectRestaurant.value = skipToRestaurant.toEvent()
                }

            } catch (e: Exception) {
                // Errors are logged, and the error event takes the loading placeholders away.
                Timber.d("Error while loading the restaurant list")
                Timber.e(e)
                // This event is posted only from this catch block. An empty result goes through
                // onNoSearchResults instead.
                _onLoadError.value = Unit.toEvent()
            }
        }
    }

    /**
     * -1L means no cuisine filter, and the full stored list is published.
     */
    fun filterByCuisine(currentCuisineID: Long) {
        if (currentCuisineID == -1L) {
            _onRestaurantSummaryFiltered.value = restaurants.toEvent()
        } else {
            val filteredList = mutableListOf<RestaurantSummary>()
            // Results keep the order of restaurants. A restaurant is added once for each entry in
            // its cuisineTypes whose id matches.
            restaurants.forEach { restaurantSummary ->
                restaurantSummary.cuisineTypes.forEach { cuisineType ->
                    if (cuisineType.id == currentCuisineID) filteredList.add(restaurantSummary)
                }
            }
            // When nothing matches, only onNoSearchResults fires, so the last filtered list posted
            // stays unchanged.
            if (filteredList.isNotEmpty()) _onRestaurantSummaryFiltered.value = filteredList.toEvent()
            else _onNoSearchResults.value = Unit.toEvent()
        }
    }

    fun getDeliveryAddressParameters() {
        viewModelScope.launch {
            _onGetDeliveryAddressParametersSuccess.value = getDeliveryAddressParametersUseCase(null)
        }
    }

    /**
     * Sequence: load the order detail, load its restaurant and menu, rebuild the basket, point the
     * session address at the order's delivery location, then post onOpenBasket.
     */
    fun reorder(previousOrderId: Int) {
        viewModelScope.launch(logFailures) {
            // async followed at once by await runs the call sequentially. An exception here, as a
            // failed load or a missing menu, is logged and leaves the basket as it was.
            val previousOrder = async { getPreviousOrderDetailUseCase(previousOrderId) }.await()
            // The restaurant is passed to every addProduct call. The menu's sections are used to
            // map the previous order's items onto basket items.
            val (restaurant, menu) = loadRestaurantAndMenu(previousOrder)

            // The safe call means a null result skips the basket-filling, address update and
            // open-basket event through return@launch, before the basket is cleared, so that path
            // leaves it as it was.
            val items = previousOrder.previousOrderItemVms.toBasketTypePreviousOrder(menu!!.menuSections)
                ?: return@launch
            // Clearing first means the basket afterwards holds only the reordered items, all tied
            // to one restaurant.
            basket.clearBasket()
            items.forEach {
                basket.addProduct(selectedItem = it, restaurant = restaurant)
            }

            // Set the deliveryLocationId on the current session's address
            // to match the previous order's address
            val currentAddress = DeliveryAddressDto()
            // Only deliveryLocationId is copied from the order. Every other field of the new
            // DeliveryAddressDto keeps its default.
            currentAddress.deliveryLocationId = previousOrder.deliveryLocationId
            appSettings.deprecatedCurrentAddress = currentAddress

            _onOpenBasket.value = previousOrder.toEvent()
        }
    }

    /**
     * Reads the local menu only when getIsSameVersionGuidUseCase confirms the stored version
     * matches. Otherwise, or if that read returns null, it calls getRemoteMenuUseCase and reads
     * local storage again. The remote call's return value is not used, so if the second local read
     * is null, the pair carries a null menu.
     */
    private suspend fun loadRestaurantAndMenu(previousOrder: PreviousOrder): Pair<RestaurantKt, Menu?> {
        // The first argument is true only when deliveryType is DeliveryType.Delivery. Missing
        // coordinates pass null for both latitude and longitude.
        val restaurant = getRestaurantDetailByIdUseCase(
            previousOrder.deliveryType is DeliveryType.Delivery,
            previousOrder.coordinates?.latitude,
            previousOrder.coordinates?.longitude,
            previousOrder.deliveryLocationId,
            previousOrder.physicalRestaurantId,
            previousOrder.virtualRestaurantId
        )

        var menu: Menu? = if (getIsSameVersionGuidUseCase(restaurant.versionGuid, restaurant.menuId)) {
            getLocalMenuUseCase(restaurant.menuId, "", null)
        } else {
            null
        }

        if (menu == null) {
            getRemoteMenuUseCase(restaurant.menuUrl)
            menu = getLocalMenuUseCase(restaurant.menuId, "", null)
        }
        return Pair(restaurant, menu)
    }

    /**
     * Maps the pickup flag to the label sent with the tracking event: true gives "Collection" and
     * false gives "Delivery".
     */
    private fun getOrderType(isPickupType: Boolean): String =
        if (isPickupType) {
            "Collection"
        } else {
            "Delivery"
        }
}
