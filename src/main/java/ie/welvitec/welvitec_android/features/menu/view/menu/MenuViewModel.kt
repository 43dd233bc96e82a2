package ie.welvitec.welvitec_android.features.menu.view.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.features.basket.domain.model.ItemChangeType
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetMenuUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantDetailUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The menu of one restaurant (or of one of its concession stores): its details, then its menu,
 * read from the device while its version is unchanged and fetched again otherwise. An item
 * without option sets goes straight into the basket; one with option sets opens the dish screen.
 */
class MenuViewModel(
    private val getMenuUseCase: GetMenuUseCase,
    private val getDeliveryRestaurantDetailUseCase: GetDeliveryRestaurantDetailUseCase,
    private val getCollectionRestaurantDetailUseCase: GetCollectionRestaurantDetailUseCase,
    private val basket: Basket,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /** A row of the menu: a section's title or one of its items. */
    sealed class MenuRow {
        /**
         * Every section with at least one undeleted item gets one title row, followed directly by
         * its item rows.
         */
        class Section(val section: MenuSection) : MenuRow()
        /**
         * The item keeps its section's name, which is sent with the add-to-basket tracking event.
         */
        class Item(val item: SectionItem, val sectionName: String?) : MenuRow()
    }

    /** The menu as shown: its rows and the search it answers ("" for none). */
    class MenuContent(val rows: List<MenuRow>, val query: String)

    private val _menu = MutableLiveData<MenuContent>()
    val menu: LiveData<MenuContent>
        get() = _menu

    private val _onLoadError = MutableLiveData<Event<Unit>>()
    val onLoadError: LiveData<Event<Unit>>
        get() = _onLoadError

    private val _onOpenDishComponents = MutableLiveData<Event<SectionItem>>()
    val onOpenDishComponents: LiveData<Event<SectionItem>>
        get() = _onOpenDishComponents

    private val _onBasketChanged = MutableLiveData<Unit>()
    val onBasketChanged: LiveData<Unit>
        get() = _onBasketChanged

    /**
     * Null until the details load; search and addToBasket do nothing while it is null.
     */
    var restaurantKt: RestaurantKt? = null
        private set
    var concessionStore: ConcessionStore? = null
        private set
    var isoCurrencyCode: String? = null
        private set

    fun loadMenu(restaurantSummary: RestaurantSummary, deliveryLocationId: Int?, concessionStore: ConcessionStore?) {
        // Set before the coroutine starts, so loadSections already sees this store's id.
        this.concessionStore = concessionStore
        viewModelScope.launch {
            try {
                // The delivery details are used only when a delivery location is given. A delivery
                // restaurant without a location falls back to the collection details.
                restaurantKt = if (restaurantSummary.isDelivery && deliveryLocationId != null) {
                    getDeliveryRestaurantDetailUseCase(
                        restaurantSummary.virtualRestaurantId.toLong(),
                        deliveryLocationId,
                        restaurantSummary.distance
                    )
                } else {
                    getCollectionRestaurantDetailUseCase(
                        restaurantSummary.physicalRestaurantId.toLong(),
                        restaurantSummary.distance
                    )
                }
                // A fresh load always starts from the full menu, not from an earlier search.
                loadSections("")
            } catch (e: Exception) {
                Timber.e(e)
                _onLoadError.value = Unit.toEvent()
            }
        }
    }

    /** Shows the sections whose name matches the query; "" shows the whole menu again. */
    fun search(query: String) {
        // A search made before the details arrive is dropped, not queued.
        if (restaurantKt == null) return
        viewModelScope.launch {
            try {
                loadSections(query)
            } catch (e: Exception) {
                Timber.e(e)
                _onLoadError.value = Unit.toEvent()
            }
        }
    }

    private suspend fun loadSections(query: String) {
        val restaurant = restaurantKt ?: return
        // The version goes with the request so that a stored copy of the menu is used only while
        // it matches.
        val menu = getMenuUseCase(
            restaurant.menuUrl,
            restaurant.versionGuid,
            restaurant.menuId,
            query,
            concessionStore?.id
        )
        isoCurrencyCode = menu.isoCurrency
        val rows = mutableListOf<MenuRow>()
        // Deleted or hidden sections are dropped. So is any section whose items are all deleted:
        // sections A (items a1, deleted a2) and B (deleted b1) give the rows A, a1.
        menu.menuSections
            .filter { !it.deleted && !it.hiddenFromUsers }
            .forEach { section ->
                val items = section.sectionItems.filter { !it.deleted }
                if (items.isNotEmpty()) {
                    rows.add(MenuRow.Section(section))
                    items.forEach { rows.add(MenuRow.Item(it, section.name)) }
                }
            }
        _menu.value = MenuContent(rows, query)
    }

    /** Whether the basket holds dishes of another restaurant, which must go before this one's come in. */
    fun isBasketOfAnotherRestaurant(): Boolean =
        !basket.isEmpty && !basket.isTheSameMenu(restaurantKt?.menuId)

    /** Whether the basket holds this restaurant's dishes, for the basket button. */
    fun isBasketOfThisRestaurant(): Boolean =
        !basket.isEmpty && basket.isTheSameMenu(restaurantKt?.menuId)

    /**
     * The basket screen state is refreshed through the same signal as for an add or a remove.
     */
    fun clearBasket() {
        basket.clearBasket()
        _onBasketChanged.value = Unit
    }

    fun onSectionItemSelected(sectionItem: SectionItem, sectionName: String?) {
        if (sectionItem.itemOptions.isEmpty()) {
            addToBasket(sectionItem, sectionName)
        } else {
            _onOpenDishComponents.value = sectionItem.toEvent()
        }
    }

    /** How many of the dish the basket holds. */
    fun quantityInBasket(sectionItem: SectionItem): Int =
        basket.products.count { it.sectionItem.id == sectionItem.id && it.selectedItemOptions.isEmpty() }

    fun addToBasket(sectionItem: SectionItem, sectionName: String?) {
        // Before the details load, nothing is added and nothing is tracked.
        val restaurant = restaurantKt ?: return
        basket.addProduct(
            SelectedSectionItem(sectionItem, emptyList(), true, true, ItemChangeType.NONE, concessionStore),
            restaurant
        )
        // The virtual restaurant id is logged even when the details came from the collection call.
        EventTrackerUtils.logAddToBasket(restaurant.virtualRestaurantId.toString(), sectionName)
        _onBasketChanged.value = Unit
    }

    fun removeFromBasket(sectionItem: SectionItem) {
        // Removes the most recently added plain copy. Copies with options are left alone. If
        // nothing matches, nothing is removed, but observers are still notified.
        basket.products.lastOrNull { it.sectionItem.id == sectionItem.id && it.selectedItemOptions.isEmpty() }
            ?.let { basket.removeProduct(it) }
        _onBasketChanged.value = Unit
    }
}
