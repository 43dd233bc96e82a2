package ie.welvitec.welvitec_android.features.restaurants.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.adapter.BaseRecyclerAdapter
import ie.welvitec.welvitec_android.dao.model.CuisineType
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

/**
 * The restaurant list: the user's recent orders (each with a reorder button) while no cuisine
 * filter is set, then a message row when there is one (no results), then the restaurants. A null
 * restaurant is a placeholder row shown while the list loads.
 */
class RestaurantRecyclerAdapter(
    restaurants: List<RestaurantSummary?>,
    private val onRestaurantClickListener: OnRestaurantClickListener,
    private val tapForReorderListener: TapForReorderListener
) : BaseRecyclerAdapter() {

    fun interface OnRestaurantClickListener {
        fun onRestaurantClick(restaurant: RestaurantSummary)
    }

    fun interface TapForReorderListener {
        fun onTapForReorder(order: HistoryOrder)
    }

    /**
     * There is one Row per list position. rows is rebuilt from the fields below on every change,
     * so positions always follow buildRows.
     */
    private sealed class Row {
        object RecentOrdersTitle : Row()
        class RecentOrder(val order: HistoryOrder) : Row()
        class Message(val text: String) : Row()
        class Restaurant(val restaurant: RestaurantSummary?) : Row()
    }

    private var restaurants: List<RestaurantSummary?> = restaurants
    private var previousOrders: List<HistoryOrder> = emptyList()
    private var errorText: String = ""
    private var currentCuisine: CuisineType? = null
    private var basketVirtualRestaurantId: Long? = null
    private var basketPhysicalRestaurantId: Long? = null
    private var basketCount = 0

    /**
     * This must be declared after the fields it reads. Declared earlier, buildRows would run
     * before they are initialised and read null lists.
     */
    private var rows: List<Row> = buildRows()

    fun setData(restaurants: List<RestaurantSummary?>) {
        this.restaurants = restaurants
        refresh()
    }

    fun setErrorText(errorText: String?) {
        // Null and empty text both mean there is no message row.
        this.errorText = errorText ?: ""
        refresh()
    }

    /** The number of restaurants shown, without the loading placeholders. */
    fun getRestaurantCount(): Int = restaurants.count { it != null }

    fun setPreviousOrdersList(previousOrders: List<HistoryOrder>?) {
        this.previousOrders = previousOrders ?: emptyList()
        refresh()
    }

    /** The cuisine the list is filtered by; the recent orders show only while there is none. */
    fun setCurrentCuisine(cuisine: CuisineType?) {
        currentCuisine = cuisine
        refresh()
    }

    /** Shows the number of basket lines on the row of the basket's restaurant. */
    fun setBasketCount(virtualRestaurantId: Long?, physicalRestaurantId: Long?, count: Int) {
        basketVirtualRestaurantId = virtualRestaurantId
        basketPhysicalRestaurantId = physicalRestaurantId
        basketCount = count
        refresh()
    }

    fun clearBasketCount() {
        basketVirtualRestaurantId = null
        basketPhysicalRestaurantId = null
        basketCount = 0
        refresh()
    }

    /**
     * A cuisine with id -1 counts as no filter, so the recent orders stay visible while it is
     * selected.
     */
    private fun isFilteredByCuisine(): Boolean = currentCuisine?.let { it.id != -1L } ?: false

    private fun buildRows(): List<Row> {
        val rows = mutableListOf<Row>()
        if (previousOrders.isNotEmpty() && !isFilteredByCuisine()) {
            rows.add(Row.RecentOrdersTitle)
            previousOrders.forEach { rows.add(Row.RecentOrder(it)) }
        }
        if (errorText.isNotEmpty()) {
            rows.add(Row.Message(errorText))
        }
        restaurants.forEach { rows.add(Row.Restaurant(it)) }
        return rows
    }

    private fun refresh() {
        rows = buildRows()
        // There is no diff, so every setter rebinds all rows.
        notifyDataSetChanged()
    }

    override fun getDataItemCount(): Int = rows.size

    /**
     * Null restaurants get their own view type, so placeholder rows and restaurant rows never
     * share a holder.
     */
    override fun getDataItemViewType(position: Int): Int =
        when (val row = rows[position]) {
            Row.RecentOrdersTitle -> TYPE_TITLE
            is Row.RecentOrder -> TYPE_RECENT_ORDER
            is Row.Message -> TYPE_MESSAGE
            is Row.Restaurant -> if (row.restaurant == null) TYPE_PLACEHOLDER else TYPE_RESTAURANT
        }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type not listed here, TYPE_RESTAURANT included, gets the restaurant holder.
        return when (viewType) {
            TYPE_TITLE -> SimpleViewHolder(inflater.inflate(R.layout.item_restaurant_section_title, parent, false))
            TYPE_RECENT_ORDER -> RecentOrderViewHolder(inflater.inflate(R.layout.item_recent_order, parent, false))
            TYPE_MESSAGE -> SimpleViewHolder(inflater.inflate(R.layout.item_restaurant_message, parent, false))
            TYPE_PLACEHOLDER -> SimpleViewHolder(inflater.inflate(R.layout.item_restaurant_placeholder, parent, false))
            else -> RestaurantViewHolder(inflater.inflate(R.layout.item_restaurant, parent, false))
        }
    }

    /**
     * Placeholder rows bind nothing.
     */
    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            // The title and message layouts must have a TextView as their root view, or these
            // casts throw.
            Row.RecentOrdersTitle -> (holder.itemView as TextView).setText(R.string.Recent_orders)
            is Row.RecentOrder -> (holder as RecentOrderViewHolder).bind(row.order)
            is Row.Message -> (holder.itemView as TextView).text = row.text
            is Row.Restaurant -> row.restaurant?.let { (holder as RestaurantViewHolder).bind(it) }
        }
    }

    private class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private inner class RecentOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val restaurantName: TextView = ViewCompat.requireViewById(itemView, R.id.recentOrderRestaurant)
        private val items: TextView = ViewCompat.requireViewById(itemView, R.id.recentOrderItems)
        private val reorder: Button = ViewCompat.requireViewById(itemView, R.id.recentOrderReorder)

        fun bind(order: HistoryOrder) {
            restaurantName.text = order.restaurantName
            // Empty parts are dropped so no stray separator shows. For example, items "2 x Pizza"
            // with an empty total gives just "2 x Pizza".
            items.text = listOf(order.itemsPurchased, order.totalAmount).filter { it.isNotEmpty() }.joinToString(" · ")
            // The listener is set again on every bind, because a recycled holder shows a different
            // order.
            reorder.setOnClickListener { tapForReorderListener.onTapForReorder(order) }
        }
    }

    private inner class RestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = ViewCompat.requireViewById(itemView, R.id.restaurantName)
        private val info: TextView = ViewCompat.requireViewById(itemView, R.id.restaurantInfo)
        private val basket: TextView = ViewCompat.requireViewById(itemView, R.id.restaurantBasketCount)

        fun bind(restaurant: RestaurantSummary) {
            val context = itemView.context
            name.text = restaurant.name
            val details = mutableListOf<String>()
            // Cuisines with a null name are skipped.
            restaurant.cuisineTypes.mapNotNullTo(details) { it.name }
            details.add(context.getString(R.string.Distance_X_km, restaurant.distance))
            if (restaurant.isUserOutsideDeliveryZone) {
                details.add(context.getString(R.string.Outside_delivery_zone))
            }
            info.text = details.joinToString(" · ")

            // Both ids must match. The summary ids are Int, so they are widened to Long to compare
            // with the basket ids. A count of 0 hides the badge even on the basket's restaurant.
            val isBasketRestaurant = basketCount > 0 &&
                    basketVirtualRestaurantId == restaurant.virtualRestaurantId.toLong() &&
                    basketPhysicalRestaurantId == restaurant.physicalRestaurantId.toLong()
            basket.visibility = if (isBasketRestaurant) View.VISIBLE else View.GONE
            // The text is set even while hidden, so a recycled row never keeps an older count.
            basket.text = context.getString(R.string.Basket_X, basketCount)

            itemView.setOnClickListener { onRestaurantClickListener.onRestaurantClick(restaurant) }
        }
    }

    private companion object {
        const val TYPE_TITLE = 1
        const val TYPE_RECENT_ORDER = 2
        const val TYPE_MESSAGE = 3
        const val TYPE_PLACEHOLDER = 4
        /**
         * The values need only be distinct from each other. getDataItemViewType and
         * onCreateDataViewHolder must stay in step.
         */
        const val TYPE_RESTAURANT = 5
    }
}
