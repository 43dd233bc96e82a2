package ie.welvitec.welvitec_android.model

import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt

/**
 * The one basket of the app: the dishes chosen (one entry per dish ordered, so a dish ordered
 * twice is there twice) and the restaurant they come from. It lives as long as the process.
 */
class Basket private constructor() {

    /** The restaurant of the dishes in the basket; null while the basket was never filled. */
    var restaurantKt: RestaurantKt? = null
        private set

    private val _products = mutableListOf<SelectedSectionItem>()

    val products: List<SelectedSectionItem>
        get() = _products

    val isEmpty: Boolean
        get() = _products.isEmpty()

    /**
     * Adds one dish; the basket then belongs to the given restaurant.
     */
    fun addProduct(selectedItem: SelectedSectionItem, restaurant: RestaurantKt) {
        // The last restaurant given wins. isTheSameMenu is the comparison to make before adding.
        restaurantKt = restaurant
        _products.add(selectedItem)
    }

    fun removeProduct(selectedItem: SelectedSectionItem) {
        // Removes one equal entry, so one of two identical dishes stays. The restaurant is kept
        // even when the list empties.
        _products.remove(selectedItem)
    }

    fun clearBasket() {
        _products.clear()
        // Back to the never-filled state, where isTheSameMenu(null) is true.
        restaurantKt = null
    }

    /**
     * Whether the dishes in the basket come from the given menu.
     */
    fun isTheSameMenu(menuId: String?): Boolean = restaurantKt?.menuId == menuId

    /**
     * The price of all dishes with their chosen options.
     */
    val totalPrice: Double
        get() = _products.sumOf { it.totalPrice }

    companion object {
        private val instance = Basket()

        @JvmStatic
        fun getInstance(): Basket = instance
    }
}
